/*
 * Loads cashback offers and maps them into app Offer models, and relays change events between
 * parts of the app. Events go through one PublishSubject: postChange pushes into it, and
 * subscribeToChanges delivers them on the Android main thread. A subscriber only receives events
 * posted after it subscribes.
 */
package cashback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import offer.ButtonState
import offer.Offer
import offer.OfferType
import response.CashbackChangeEvent

class CashbackStoreImpl(private val offersRepository: offers.cashback.CashbackRepository) : CashbackStore {

    /**
     * Not replayed: events posted while nobody is subscribed are lost.
     */
    private val changeEvents: PublishSubject<CashbackChangeEvent> = PublishSubject.create()

    override fun offers(): Single<List<Offer>> {
        // Missing type or button-state names are passed to fromName as "". A null cashBackData or
        // a null list gives empty category texts, while cards stays null.
        return offersRepository.getOffersList()
                .map { it.map { offer ->
                    Offer(OfferType.fromName(offer.type ?: ""),
                            offer.title,
                            offer.subTitle,
                            offer.description,
                            offer.percent,
                            offer.joinedAction,
                            offer.termsLink,
                            offer.termsText,
                            ButtonState.fromName(offer.showConnectBtnState ?: ""),
                            ButtonState.fromName(offer.showDisconnectBtnState ?: ""),
                            ButtonState.fromName(offer.showTakeProfitBtnState ?: ""),
                            offer.takeProfitBtnText,
                            offer.cashBackData?.categoriesTexts.orEmpty(),
                            offer.cashBackData?.cards,
                            offer.sumPay,
                            offer.sumWait,
                            offer.textForWait,
                            offer.masterCardBonusData)
                } }
    }

    /**
     * The callback runs on the main thread whatever thread posted the event. The caller must
     * dispose the returned Disposable to stop receiving events.
     */
    override fun subscribeToChanges(onChangeEvent: Function1<CashbackChangeEvent, Unit>): Disposable {
        return changeEvents
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onChangeEvent.invoke(it)
                }
    }

    /**
     * Reaches every current subscriber at once; there is no queue or de-duplication.
     */
    override fun postChange(changeEvent: CashbackChangeEvent) {
        changeEvents.onNext(changeEvent)
    }

    override fun requestConnectingMasterCardBusinessBonus(): Single<String> {
        return offersRepository.requestConnectingMasterCardBusinessBonus()
    }
}
