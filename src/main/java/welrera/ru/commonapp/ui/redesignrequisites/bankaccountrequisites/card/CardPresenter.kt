/*
 * Holds the card list and the selected card's id and keeps the view in step with them.
 * onFirstViewAttach shows the list and starts loadCard, whose result flows through onCardLoaded
 * into the view and then into loadWallets; watchAccount reloads the card when the account changes
 * later. Taps from the view either come back as navigation commands (showCardSummary,
 * showCallDialog) or start a request. Every subscription is registered with addDestroyableAlt. The
 * card and secret-data requests are also kept in fields, so starting a new one disposes the one
 * before it.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import analytics.card.PinChangeEvent
import app.analytics6.CommandListener
import app.card2.CardChangePinDto
import app.card2.CardInfo
import app.error.PushProvisioningApi
import app.providers.FeatureToggleRepository
import app.storage.StorageSettings
import bankaccounts.BankAccountsApi
import bankaccounts.CardsRepository
import bankaccounts.di.BankAccountsRepository
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.card.ICardService
import welrera.ru.bl.card.mirPay.MirPayService
import welrera.ru.bl.card.mirPay.MirPayServiceImpl
import welrera.ru.bl.card.samsungPay.SamsungPayCardService
import welrera.ru.bl.card.samsungPay.SamsungPayService
import welrera.ru.commonapp.R
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.BankRequisitesLoader
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.CardsParams
import welrera.ru.repository.bankaccounts.datamodel.BankCard
import welrera.ru.repository.bankaccounts.datamodel.PinPanelState
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed

/**
 * Card screen: shows the cards of the params, the details of the selected one, its secret data on
 * request, and starts the lock, unlock, PIN change, limits and wallet actions for it.
 */
@InjectViewState
class CardPresenter(
    private val params: CardsParams,
    private val bankAccountsService: BankAccountsApi,
    private val cardService: ICardService,
    internal val tracker: CommandListener,
    private val accountContext: AccountState,
    private val garsaToService: FeatureToggleRepository,
    private val authPreferencesRepository: StorageSettings,
    private val googlePayService: PushProvisioningApi,
    private val samsungPayService: SamsungPayService,
    private val mirPayService: MirPayService,
    private val requisitesRouter: BankRequisitesLoader,
    private val obbenoAccountsService: CardsRepository,
    private val bankAccountsRepository: BankAccountsRepository
) : BaseMvpPresenter<CardRequisitesView>() {

    /**
     * Starts as the params' cards, or empty if there are none; watchAccount replaces it when the
     * account sends a new card list.
     */
    private var cards: List<BankCard> = params.cardsInfo.orEmpty()
    /**
     * The params' cardId wins unless it is empty, in which case the first card's id is used: with
     * no cardId and cards A and B, A is selected. If both are missing, the id stays empty and
     * loadCard shows the empty state.
     */
    private var selectedCardId: String = params.cardId.ifEmpty { cards.firstOrNull()?.id.orEmpty() }
    private var cardInfo: CardInfo? = null
    private var cardSubscription: Disposable? = null
    private var secretDataSubscription: Disposable? = null

    /**
     * Looked up in the current list on every read, so it is null when the selected id is not among
     * the cards, for example after watchAccount has replaced them.
     */
    val selectedCard: BankCard?
        get() = cards.firstOrNull { it.id == selectedCardId }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Falls back to the first card when the selected id is not in the list; selectedCardId
        // itself is left unchanged.
        val firstCard = cards.firstOrNull { it.id == selectedCardId } ?: cards.firstOrNull()
        if (firstCard != null) {
            viewState.showAccountPicker(firstCard, cards)
            // Scrolls to the card without animation; the index is valid because firstCard was
            // taken from cards.
            viewState.showCardAt(cards.indexOf(firstCard), false)
        }
        // Runs even when there are no cards, so that the empty state is shown.
        loadCard()
        watchAccount()
    }

    /**
     * The lock and unlock screens re-select the card's account when done (forgetCard), and the bank's comet event
     * reloads it; its cards (whether one may be unblocked) are taken and the card is then loaded again.
     */
    private fun watchAccount() {
        // Without an account id there is nothing to watch.
        val accountId = params.bankAccountId ?: return
        // skip(1) drops the first emission, so only later account updates trigger a reload. A null
        // card list keeps the current one, and the empty error handler lets the stream end
        // quietly.
        bankAccountsService.getBankAccountByCardId(selectedCardId, accountId)
            .skip(1)
            .applyObservableSchedulers()
            .subscribe({ account -> account.cards?.let { cards = it }; loadCard() }, {})
            .addDestroyableAlt()
    }

    fun onCardSelected(card: BankCard) {
        // Tapping the card that is already selected neither redraws nor reloads.
        if (card.id == selectedCardId) return
        // The -1 from indexOfFirst becomes null, which tells selectCard there is no previous item
        // to redraw.
        val previous = cards.indexOfFirst { it.id == selectedCardId }.takeIf { it >= 0 }
        selectedCardId = card.id
        viewState.selectCard(previous)
        loadCard()
    }

    fun onRetryClicked() {
        viewState.hideRetry()
        loadCard()
    }

    private fun loadCard() {
        // With no selected id, no request is made.
        if (selectedCardId.isEmpty()) {
            viewState.showEmptyState()
            return
        }
        viewState.showLoading()
        // Disposing the previous request stops a slower answer for an earlier card from
        // overwriting the new one: selecting A and then B quickly leaves only B's result.
        cardSubscription.disposeIfNotDisposed()
        cardSubscription = cardService.getCardInfoById(selectedCardId)
            .applySingleSchedulers()
            .subscribe(::onCardLoaded) {
                // On failure the retry button is shown; onRetryClicked hides it and calls loadCard
                // again.
                viewState.hideLoading()
                viewState.showRetry()
            }
            .addDestroyableAlt()
    }

    private fun onCardLoaded(info: CardInfo) {
        cardInfo = info
        viewState.hideLoading()
        viewState.hideCardLoading()
        viewState.showCardDetails(info)
        viewState.startActivateCardActivity(info.maskPan(" "))
        viewState.showMaskedCardNumber(info.cardHolder, info.validThru)
        viewState.setCardFrozen(info.isLocked)
        // Block shows only for an unlocked card, and reissue only when allowReissue is true.
        // Unblock shows for a locked card unless allowUnblock is false, so a null flag still shows
        // it: a locked card with allowUnblock null hides block and shows unblock.
        viewState.setCardButtons(
            isDeactivation = !info.isLocked,
            isVisibleOrder = selectedCard?.allowReissue == true,
            isVisibleUnblock = info.isLocked && selectedCard?.allowUnblock != false
        )
        viewState.setLimitsEnabled(!info.isLocked)
        // Re-enables the action buttons once the details have arrived.
        viewState.showBlockedState(true)
        loadWallets()
    }

    /** Wallet buttons show when the wallet app is ready; they are enabled while the card is not in it. */
    private fun loadWallets() {
        val card = selectedCard ?: return
        // An error hides the button. The Samsung and Mir checks run independently, so one failing
        // leaves the other alone; for example, Mir ready with the card already added gives a
        // visible but disabled button.
        samsungPayService.getStatus()
            .flatMap { status ->
                if (status == SamsungPayCardService.SamsungPayStatus.SAMSUNG_PAY_READY) {
                    samsungPayService.isCardAdded(card).map { added -> true to !added }
                } else {
                    Single.just(false to false)
                }
            }
            .applySingleSchedulers()
            .subscribe({ (visible, enabled) -> viewState.setSamsungPayButton(visible, enabled) },
                { viewState.setSamsungPayButton(false) })
            .addDestroyableAlt()
        mirPayService.getStatus()
            .flatMap { status ->
                if (status == MirPayServiceImpl.MirPayStatus.MIR_PAY_READY) {
                    mirPayService.isCardAdded(card).map { added -> true to !added }
                } else {
                    Single.just(false to false)
                }
            }
            .applySingleSchedulers()
            .subscribe({ (visible, enabled) -> viewState.setMirPayButton(visible, enabled) },
                { viewState.setMirPayButton(false) })
            .addDestroyableAlt()
    }

    /** Fetches CVC and full PAN of the card together; both must arrive. */
    fun onShowSecretDataClicked(card: BankCard) {
        // Repeated taps dispose the previous request, so only one runs at a time.
        secretDataSubscription.disposeIfNotDisposed()
        // If either call fails, the ApiError text goes to the view, which substitutes a generic
        // message when the text is null.
        secretDataSubscription = Single.zip(
            cardService.getCardCvc(card.id),
            cardService.getCardPan(card.id),
            CardPresenterPairFactory()
        )
            .applySingleSchedulers()
            .subscribe(
                { (cvc, pan) -> viewState.showCvcAndPan(card.id, cvc, pan) },
                { viewState.showCvcOrPanError(ApiError.from(it).defaultText) }
            )
            .addDestroyableAlt()
    }

    fun onBlockClicked() {
        // The analytics event is sent before the view navigates.
        tracker.onCommand(BlockCardClickedEvent())
        viewState.showCardSummary(selectedCardId, ACTION_LOCK, false)
    }

    fun onUnblockClicked() {
        tracker.onCommand(UnblockCardClickEvent())
        viewState.showCardSummary(selectedCardId, ACTION_UNLOCK, false)
    }

    fun onLimitsClicked() {
        // Passing isLimits as true sends the view to the limits screen whatever the action name.
        viewState.showCardSummary(selectedCardId, ACTION_LIMITS, true)
    }

    fun onChangePinClicked() {
        // Computed before the request, so the failure handler learns whether a PIN was never set.
        val initialPinSet = selectedCard?.pinStatus == PinPanelState.NOT_SET
        viewState.setLoading(true)
        // Success and failure go to the two callback objects, each given this presenter; doFinally
        // hides the progress on success, error or disposal.
        cardService.getCardDataWhileLockOrUnlock(selectedCardId)
            .applySingleSchedulers()
            .doFinally { viewState.setLoading(false) }
            .subscribe(CardPresenterChangePinResultRef(this), CardPresenterChangePinFailure(initialPinSet, this))
            .addDestroyableAlt()
    }

    fun onChangePinResult(result: CardChangePinDto) {
        // A failed result shows the generic error and no dialog.
        if (!result.isSuccess) {
            viewState.showLimitsError()
            return
        }
        // The setup title is used when no PIN existed yet. The flag is also passed on, and the
        // view hands it to the PIN change screen.
        viewState.showCallDialog(
            if (result.initialPinSet) R.string.card_change_pin_setup_title else R.string.card_change_pin_title,
            R.string.card_change_pin_retry_title,
            result.phoneFrom,
            result.phoneTo,
            result.initialPinSet
        )
    }

    fun onRequisitesClicked() {
        // Requisites need the account id; without it the tap does nothing.
        val accountId = params.bankAccountId ?: return
        viewState.setLoading(true)
        // An error with no text becomes an empty string, which the view replaces with a generic
        // message.
        requisitesRouter.loadBankRequisites(accountId)
            .applySingleSchedulers()
            .doFinally { viewState.setLoading(false) }
            .subscribe({ viewState.showRequisites(it) }, { viewState.showErrorMessage(ApiError.from(it).defaultText.orEmpty()) })
            .addDestroyableAlt()
    }

    companion object {
        /**
         * The view checks only for ACTION_UNLOCK; any other name, this one included, leads to the
         * lock arguments.
         */
        const val ACTION_LOCK = "lock"
        const val ACTION_UNLOCK = "unlock"
        const val ACTION_LIMITS = "limits"
    }
}
