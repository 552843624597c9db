/*
 * Fetches three participant lists, C2C, B2C and Me2Me, each as a Single of the same response type.
 */
package participants

import io.reactivex.Single
import payment.model.SbpParticipantListResponse

interface ParticipantsRepository {
    fun getC2CParticipants(): Single<SbpParticipantListResponse>
    fun getB2CParticipants(): Single<SbpParticipantListResponse>
    fun getMe2MeParticipants(): Single<SbpParticipantListResponse>
}
