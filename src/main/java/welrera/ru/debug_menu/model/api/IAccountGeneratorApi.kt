/*
 * Retrofit call that asks the server's QA organisation route to generate an account, sending
 * staging name, organisation type and tariff as query parameters.
 */
package welrera.ru.debug_menu.model.api

import io.reactivex.Single
import response.GenerateAccountResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface IAccountGeneratorApi {

    @GET("/qa/organisation")
    fun generateAccount(
            @Query("test_staging") testStaging: String,
            @Query("organisation_type") organisationType: String,
            @Query("organisation_tariff") organisationTariff: String): Single<GenerateAccountResponse>
}
