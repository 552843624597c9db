/*
 * Declares the commands a card requisites presenter sends to its screen through Moxy: loading and
 * retry states, card data and images, account picking, wallet buttons, limits, PIN and request
 * results. The annotation on each method decides replay. AddToEndSingleStrategy keeps only the
 * latest call of that method and replays it on reattach, OneExecutionStateStrategy delivers once,
 * and SkipStrategy drops the call if no view is attached. Methods without an annotation fall back
 * to the default strategy of the Moxy setup in use.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import android.content.Intent
import androidx.annotation.StringRes
import app.card2.CardInfo
import welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestData
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.BankRequisites
import welrera.ru.repository.bankaccounts.datamodel.BankCard
import welrera.ru.repository.bankaccounts.datamodel.ChangePermission
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.renrivan.RenriVanAction

interface CardRequisitesView : MvpView {


    fun showLoading()

    fun showRetry()

    fun hideRetry()

    fun hideCardLoading()

    fun showCardInfo(changePermission: ChangePermission)

    /**
     * Only the most recent card details survive a view recreation, replacing any earlier call.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCardDetails(cardInfo: CardInfo)

    /**
     * Called with no argument, the error text is null.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCvcOrPanError(cvcOrPanError: String? = null)

    /**
     * Shows the secret data of one card; one-shot, so secret data is never replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCvcAndPan(cardId: String, cvc: String, pan: String)

    fun hideLoading()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoading(show: Boolean)


    fun showCardImage(bankCardImage: ByteArray, card: BankCard, cardName: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRequisites(requisites: BankRequisites)

    /**
     * Kept under AddToEndSingleStrategy, so the last requested card number is replayed to a view
     * that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun startActivateCardActivity(cardNumber: String)

    fun showMaskedCardNumber(title: String, subtitle: String)

    fun setCardButtons(
        isDeactivation: Boolean,
        isVisibleOrder: Boolean,
        isVisibleUnblock: Boolean
    )


    fun showNoAccounts()

    fun showAccountPicker(
        firstCard: BankCard,
        cardsInfo: List<BankCard>
    )

    fun showAccountSelection(
        @StringRes buttonResId: Int,
        firstCard: BankCard,
        cardsInfo: List<BankCard>
    )

    /**
     * The latest account header and card list are kept together, so a recreated view gets them
     * from one replayed call.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAccountInfo(
        num: String,
        desc: String,
        firstCard: BankCard,
        cardsInfo: List<BankCard>
    )

    /**
     * addCondition is nullable, so implementations have three cases to handle: true, false and
     * null.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCallDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        phoneFrom: String,
        phoneTo: String,
        addCondition: Boolean?
    )

    fun showEmptyState()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccess()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPinChanged()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLimitsError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLimitsSaved()

    fun setCardFrozen(frozen: Boolean)

    fun setCardVisible(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMireLix(changePermission: ChangePermission)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCardOffer(offer: RenriVanAction)

    /**
     * Both wallet button setters default enabled to false, so a call with only visible = true
     * shows a disabled button.
     */
    fun setMirPayButton(visible: Boolean, enabled: Boolean = false)

    fun setSamsungPayButton(visible: Boolean, enabled: Boolean = false)

    /**
     * previousCardIndex may be null, and the replayed call carries whatever index was last passed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun selectCard(previousCardIndex: Int?)

    /**
     * Dropped rather than queued when no view is attached, unlike the AddToEnd commands nearby.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showPhone(phone: String)

    fun setProgressVisible(enabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCardAt(position: Int, animated: Boolean)

    fun processGooglePayVisibility(enabled: Boolean, firstCard: BankCard)

    /**
     * Takes the same arguments as showCardSummary, but is skipped if no view is attached, while
     * the summary is queued and delivered once on the next attach.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showPhoneEntry(card: String, actionName: String, isLimits: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCardSummary(card: String, actionName: String, isLimits: Boolean)

    fun openIntent(intentBlockCard: Intent)

    fun openSettings(intent: Intent)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeScreen()

    fun showCardRequestStatus(data: CardRequestData, b: Boolean)

    fun showCardRequestResult(data: CardRequestData, b: Boolean)

    fun showCardRequestError(data: CardRequestData, b: Boolean)

    fun showCardRequest(data: CardRequestData, b: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setLimitsEnabled(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBlockedState(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccessMessage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorMessage(messageError: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)

    @StateStrategyType(SkipStrategy::class)
    fun hideDialog()

    /**
     * Takes the follow-up action as a lambda for the view to invoke from its confirmation UI.
     */
    fun requestConfirmation(
        onClick: () -> Unit
    )
}
