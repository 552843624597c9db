package welrera.ru.repository.statements.serverApi

import ig.BankStatementRequest
import ig.ScheduledStatementRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import statement.schedule.ScheduledBankStatement

/**
 * Bank statements: one ordered for a period, and the statements the bank sends on a schedule.
 * A finished statement is downloaded from api/bankaccounts/{bankAccountId}/bankstatements/{id}.
 */
interface StatementsApi {

    @POST("api/bankstatements")
    fun createBankStatement(@Body request: BankStatementRequest): Completable

    @GET("api/bankstatements/scheduled")
    fun getScheduledBankStatements(): Single<List<ScheduledBankStatement>>

    @POST("api/bankstatements/scheduled")
    fun scheduleBankStatement(@Body request: ScheduledStatementRequest): Completable

    @PUT("api/bankstatements/scheduled/{statementId}")
    fun changeScheduledBankStatement(
        @Path("statementId") statementId: String,
        @Body request: ScheduledStatementRequest
    ): Completable

    @DELETE("api/bankstatements/scheduled/{statementId}")
    fun deleteScheduledBankStatementById(@Path("statementId") statementId: String): Completable
}
