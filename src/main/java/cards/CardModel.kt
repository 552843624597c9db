package cards

import company.ObdatorDetails
import io.reactivex.Observable
import io.reactivex.Single
import syvinor.SyvinorApi

/**
 * Loads the card of one counterparty for the contact card screen. Both calls fetch the card by the
 * counterparty's id; getObdatorCard gives it as an Observable, getCardByBank as a Single.
 */
class CardModel(private val syvinorApi: SyvinorApi) {

    /**
     * A null id fails the returned stream (not the call), so the subscriber's error handler sees it.
     */
    fun getObdatorCard(obdatorId: String?): Observable<ObdatorDetails> =
        Single.defer { syvinorApi.getObdator(checkNotNull(obdatorId) { "obdatorId is null" }) }
            .toObservable()

    fun getCardByBank(id: String): Single<ObdatorDetails> = syvinorApi.getObdator(id)
}
