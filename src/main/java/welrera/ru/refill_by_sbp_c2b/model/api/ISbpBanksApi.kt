/*
 * Retrofit service that GETs the member list from v1/members/qr, sending client and platform
 * headers with overridable defaults.
 */
package welrera.ru.refill_by_sbp_c2b.model.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import sbp.SbpMembersResponse

interface ISbpBanksApi {
    @GET("v1/members/qr")
    suspend fun getSbpMembers(
        @Header("X-CLIENT") clientName: String = "SampleClient",
        @Header("X-PLATFORM") platform: String = "android"
    ): Response<SbpMembersResponse>
}
