/*
 * Declares Retrofit endpoints around syvinor records: a single card by id, paged lists that start
 * from query pairs and continue by a next reference, bank accounts for one record, a partial
 * update, lookup by inn, and an alvalix check by inn. The bank account check returns the raw
 * Response, so non-2xx codes arrive as values rather than as errors.
 */
package welrera.ru.repository.syvinor.serverApi

import company.CompanyRequisites
import company.Company
import company.ObdatorDetails
import alvaza.GetSyvinorPageResponse
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.repository.bankaccounts.datamodel.CheckBankAccountDto
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

internal interface ISyvinorApi {

    /**
     * Получение деталей контрагента
     */
    @GET("/api/syvinor/{syvinor}")
    fun getObdatorCard(
        @Path("syvinor")
        obdatorId: String
    ): Single<ObdatorDetails>

    /**
     * Получение списка контрагентов
     */
    @GET("/api/v2/syvinor")
    fun loadSyvinorPage(
        @QueryMap
        queryMap: Map<String, String>
    ): Single<GetSyvinorPageResponse>

    /**
     * Continues a list from the reference alone, and no query pairs are sent with it.
     */
    @GET("/api/v2/syvinor/next/{next}")
    fun loadNextSyvinorPage(
        @Path("next")
        nextReference: String
    ): Single<GetSyvinorPageResponse>

    @GET("/api/transactions/syvinor/{obdatorId}/bankaccounts")
    fun getObdatorBanks(
        @Path("obdatorId")
        obdatorId: String,
        @QueryMap
        parameters: Map<String, String>
    ): Single<CompanyRequisites>

    /**
     * Sends PATCH with the whole Company as the body. Success is only completion.
     */
    @PATCH("/api/syvinor/{syvinor}")
    fun patchObdator(
        @Path("syvinor")
        obdatorId: String,
        @Body
        obdatorInfo: Company
    ): Completable

    /**
     * Проверка счета контрагента
     */
    @POST("api/paymentdemands/checkbankaccount")
    fun checkBankAccount(
        @Body
        checkBankAccountDto: CheckBankAccountDto
    ): Single<Response<ResponseBody>>

    /**
     * Answers with a list, so one inn can yield several companies or none.
     */
    @GET("/api/syvinor/search/{inn}")
    fun getObdatorByInn(
        @Path("inn")
        inn: String
    ): Single<List<Company>>

    @GET("/api/creditline/alvalix/jalsalia/{inn}")
    fun jalsaLiaByInn(
        @Path("inn") inn: String
    ): Single<Boolean>
}
