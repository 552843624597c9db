/*
 * Retrofit interface with three GET calls, each returning an RxJava Single of
 * SbpParticipantListResponse, for the c2c, b2c and me2me sender participant lists.
 */
package welrera.ru.payments.common_payments.participants.response

import io.reactivex.Single
import payment.model.SbpParticipantListResponse
import retrofit2.http.GET

interface IParticipantsApi {

    @GET("api/sbp/c2c/participantList")
    fun getC2CParticipantList(): Single<SbpParticipantListResponse>

    @GET("api/sbp/b2c/participantList")
    fun getB2CParticipantList(): Single<SbpParticipantListResponse>

    @GET("api/sbp/me2me/participantList/sender")
    fun getMe2MeParticipantList(): Single<SbpParticipantListResponse>
}
