/*
 * Maps each list request one-to-one onto its IParticipantsApi call without transforming the
 * result. All three share one response type, so a swapped call would still compile, and each
 * pairing must be checked by name.
 */
package participants

import io.reactivex.Single
import welrera.ru.payments.common_payments.participants.response.IParticipantsApi
import payment.model.SbpParticipantListResponse

class ParticipantsRepositoryImpl(private val api: IParticipantsApi) : ParticipantsRepository {

    override fun getC2CParticipants(): Single<SbpParticipantListResponse> = api.getC2CParticipantList()
    override fun getB2CParticipants(): Single<SbpParticipantListResponse> = api.getB2CParticipantList()
    override fun getMe2MeParticipants(): Single<SbpParticipantListResponse> = api.getMe2MeParticipantList()
}
