/*
 * Presenter for a cashback and offers profile screen. Each public method starts one request
 * through the injected services, moves it onto schedulers with applySingleSchedulers and passes
 * the result or the error to viewState. AccountState and ICardService are field-injected while the
 * object is being constructed, so they are ready before any method runs. Connecting and confirming
 * take-profit are two-step flows: the request is sent, then the presenter waits up to 30 seconds
 * for a matching comet event. Every subscription is registered with addDestroyableAlt, except the
 * connect flow's comet wait, which uses addDetachable.
 */
package welrera.ru.commonapp.ui.offers.presentation.presenter

import app.analytics6.CommandListener
import app.analytics.cashback.CashbackJoinedEvent
import bankaccounts.BankAccountsApi
import app.tortezo.CardPrefilledData
import cashback.CashbackRepository
import cashback.CashbackStore
import bank.event.EventSource
import io.reactivex.Single
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.app.CommonApplication as CommonApp
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import app.view.offers.ProfileView
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import response.CashbackChangeEvent
import ru.welrera.core.network.error.ApiError
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OfferCashbackPresenter(
        private val bankAccountsService: BankAccountsApi,
        private val offersInteractor: CashbackStore,
        private val cashbackInteractor: CashbackRepository,
        private val cometListener: EventSource,
        private val analyticsTracker: CommandListener,
        private val garsaToService: FeatureToggleRepository
) : BaseMvpPresenter<ProfileView>() {

    /**
     * lateinit, so it is filled only by the inject call in init; reading it before that throws.
     */
    @Inject
    lateinit var mAccountContext: AccountState

    @Inject
    lateinit var cardService: ICardService

    init {
        // Runs during construction, so both lateinit fields are set before orderVirtualCard or any
        // other method can read them.
        CommonApp.getComponent().inject(this)
    }

    fun orderVirtualCard() {
        // Only company signers may order; anyone else gets a fixed message and no request is sent.
        if (mAccountContext.isCompanySigner) {
            // zip emits only after both singles succeed; if either one fails, the pair is never
            // built and handleOrderCardError gets that error.
            Single.zip<CardPrefilledData, Boolean, Pair<CardPrefilledData, Boolean>>(
                    cardService.getPrefilledInfoForNewCard(),
                    garsaToService.observeFeature(FeatureToggle.VirtualCardRequestCreate)
            ) { prefilledData, virtualCardOrderToggle -> Pair(prefilledData, virtualCardOrderToggle) }
                    .applySingleSchedulers()
                    .subscribe({
                        // The first two flags come from the prefilled card data and the third is
                        // the VirtualCardRequestCreate toggle value.
                        viewState.updateFlags(it.first.overTariffLimit,
                                it.first.overTariffLimitVirtual,
                                it.second)
                    }, { handleOrderCardError(it) })
                    .addDestroyableAlt()
        } else {
            viewState.showTitle("Заказ карты доступен только руководителю организации")
        }
    }

    fun openOffers() {
        // Only posts a new change event to the store; no network call starts here.
        offersInteractor.postChange(CashbackChangeEvent())
    }

    fun confirmTakeProfit() {
        cashbackInteractor
                .cashbackTakeProfitConfirm()
                .applySingleSchedulers()
                .subscribe({
                    // The result arrives asynchronously as a comet event
                    cometListener.observeEvents()
                            .filter { it.isEventNamed("CashbackTaked") }
                            .take(1)
                            .timeout(30, TimeUnit.SECONDS)
                            .singleOrError()
                            .map {
                                // A missing Success key counts as failure. A body of {"Success":
                                // true} maps to true, and {} maps to false. If no CashbackTaked
                                // event arrives within 30 seconds, timeout raises an error, which
                                // goes to showError. showSuccess fires when this inner
                                // subscription starts, after the confirm request has succeeded.
                                if (it.getBodyAsJsonObject().has("Success")) {
                                    it.getBodyAsJsonObject().get("Success").asBoolean
                                } else {
                                    false
                                }
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { viewState.showSuccess() }
                            .subscribe({ viewState.setVisible(it) }, { showError(it) })
                            .addDestroyableAlt()
                }, { showError(it) })
                .addDestroyableAlt()
    }

    fun connectCashback() {
        cashbackInteractor
                .cashbackConnect()
                .applySingleSchedulers()
                .subscribe({
                    // A false result from cashbackConnect skips the comet wait and is shown
                    // directly through showBlocked.
                    if (it) {
                        // The result arrives asynchronously as a comet event
                        cometListener.observeEvents()
                                .filter { it.isEventNamed("CashbackConnected") }
                                .take(1)
                                .timeout(30, TimeUnit.SECONDS)
                                .singleOrError()
                                .map {
                                    if (it.getBodyAsJsonObject().has("Success")) {
                                        // The analytics event is sent whenever the Success key is
                                        // present, even if its value is false.
                                        analyticsTracker.onCommand(CashbackJoinedEvent)
                                        it.getBodyAsJsonObject().get("Success").asBoolean
                                    } else {
                                        false
                                    }
                                }
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe { viewState.showSuccess() }
                                .subscribe({ viewState.showBlocked(it) }, { showError(it) })
                                .addDetachable()
                    } else {
                        viewState.showBlocked(it)
                    }
                }, { showError(it) })
                .addDestroyableAlt()
    }

    /**
     * Used as the error handler by every flow here except ordering a card. It logs the throwable
     * first, then shows it.
     */
    fun showError(wallThrowable: Throwable) {
        warnThrowable(wallThrowable)
        viewState.showFailure(wallThrowable)
    }

    fun loadTakeProfit() {
        // Shown before the request starts, so it appears whether the request later succeeds or
        // fails.
        viewState.showSuccess()
        cashbackInteractor.cashbackTakeProfit().applySingleSchedulers()
                .subscribe({
                    viewState.showMessage(it.title, it.description)
                }, { showError(it) }).addDestroyableAlt()
    }

    override fun onFirstViewAttach() {
        // The dialog is hidden only when the account has no overdraft; otherwise nothing changes
        // on first attach.
        if (!bankAccountsService.hasOverdraft()) {
            viewState.hideDialog()
        }
    }

    fun disconnectCashback() {
        // Shown before the disconnect request is sent; the result then fills four detail fields.
        viewState.showSuccess()
        cashbackInteractor
                .cashbackDisconnect()
                .applySingleSchedulers()
                .subscribe({
                    viewState.showDetails(it.title,
                            it.description,
                            it.toggleText,
                            it.sumPay)
                }, { showError(it) }).addDestroyableAlt()
    }

    /**
     * A null takeOff is passed on to cashbackDisconnectConfirm unchanged.
     */
    fun switchCashback(takeOff: Boolean?) {
        // The boolean from the confirm call decides whether the button is enabled.
        cashbackInteractor
                .cashbackDisconnectConfirm(takeOff)
                .applySingleSchedulers()
                .subscribe({ viewState.setButtonEnabled(it) }, { showError(it) })
                .addDestroyableAlt()
    }

    private fun handleOrderCardError(wallThrowable: Throwable) {
        // Wraps the throwable in ApiError so the view shows userFriendlyMessage instead of the raw
        // error.
        val m = ApiError.create(wallThrowable)
        viewState.showTitle(m.userFriendlyMessage)
    }
}
