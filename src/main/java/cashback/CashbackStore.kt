package cashback

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import offer.Offer
import response.CashbackChangeEvent

interface CashbackStore {

    fun offers(): Single<List<Offer>>

    /**
     * The callback runs on the main thread. Dispose the result to stop getting events.
     */
    fun subscribeToChanges(onChangeEvent:Function1<CashbackChangeEvent, Unit>) : Disposable

    fun postChange(changeEvent: CashbackChangeEvent)

    fun requestConnectingMasterCardBusinessBonus(): Single<String>
}
