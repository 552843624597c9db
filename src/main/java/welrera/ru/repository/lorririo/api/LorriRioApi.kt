package welrera.ru.repository.lorririo.api

import app.lorririo.dto.LorriRioAgentDto
import app.lorririo.dto.LorriRioTariffDto
import app.lorririo.dto.LorriRioTransactionsRequestParamsDto
import app.lorririo.dto.LorriRioTransactionsResponseDto
import app.lorririo.dto.UpdateAgentDataDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Remote calls of the LorriRio service of a retail point: its agents, its transactions and the
 * service's tariffs. Paths resolve under the base URL, like the point's LorriRio registration in
 * ISbpApi.
 */
interface LorriRioApi {

    @GET("api/sbp/retail-points/{id}/lorririo/agents")
    fun getAgents(
        @Path("id") pointId: String
    ): Single<List<LorriRioAgentDto>>

    @POST("api/sbp/retail-points/{id}/lorririo/agents")
    fun createAgent(
        @Path("id") pointId: String,
        @Body agentData: UpdateAgentDataDto
    ): Completable

    @PUT("api/sbp/retail-points/{id}/lorririo/agents/{agentId}")
    fun updateAgent(
        @Path("id") pointId: String,
        @Path("agentId") agentId: String,
        @Body agentData: UpdateAgentDataDto
    ): Completable

    @GET("api/lorririo/password")
    fun generatePassword(
        @Query("atLeastOneDigit") atLeastOneDigit: Boolean,
        @Query("atLeastOneLetter") atLeastOneLetter: Boolean,
        @Query("atLeastOneCapital") atLeastOneCapital: Boolean,
        @Query("atLeastOneSpecialSymbol") atLeastOneSpecialSymbol: Boolean,
        @Query("length") length: Int
    ): Single<String>

    /**
     * The first page: the filter travels in the body.
     */
    @POST("api/sbp/retail-points/{id}/lorririo/transactions")
    fun getTransactions(
        @Path("id") pointId: String,
        @Body requestParams: LorriRioTransactionsRequestParamsDto
    ): Single<LorriRioTransactionsResponseDto>

    /**
     * Later pages: only the Next value of the previous response is sent.
     */
    @GET("api/sbp/retail-points/{id}/lorririo/transactions")
    fun getMoreTransactions(
        @Path("id") pointId: String,
        @Query("next") next: String
    ): Single<LorriRioTransactionsResponseDto>

    @GET("api/lorririo/tariffs")
    fun getTariffs(): Single<List<LorriRioTariffDto>>
}
