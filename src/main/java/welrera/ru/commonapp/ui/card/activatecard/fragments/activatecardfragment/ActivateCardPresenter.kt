/*
 * Drives a card-activation screen. On first attach it loads activation details, either by finding
 * the card id in the waiting-for-activation list or by request id, stores them in cardInfo, and
 * refreshes the logo, masked number, button and content flags. Input handlers fill the codeword
 * request and keep the typed card number. On continue, checkActivationState validates these and
 * then either requests SMS confirmation for a new card or activates a reissued card directly.
 * confirmSmsCode sends the id kept from createCardContract, so confirmation must succeed first.
 * Each network call goes through the scheduler helpers and is registered with addDestroyableAlt.
 */
package welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment

import android.content.res.Resources
import app.analytics6.AnalyticsTracker
import app.logging.warnThrowable
import app.resources.Drawables
import app.resources.Strings
import cardevents.ActivateCardOpenedEvent
import cardevents.ActivatedCardEvent
import cardevents.ActivatedCardSmsEvent
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.wizard.cardnumber.CardNumberWizardStep
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankCard
import app.card2.CardActivationRequest as CardInfoForActivationDto
import app.card2.CardStatus
import app.card2.CodewordRequest
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError
import wizard2.WizardInputController

@InjectViewState
class ActivateCardPresenter constructor(
    cardIdInParams: String?,
    private val requestId: String,
    private val cardService: ICardService,
    private val accountContext: AccountState,
    private val resources: Resources,
    private val tracker: AnalyticsTracker,
) : BaseMvpPresenter<ActivateCardView>() {

    /**
     * Set by updateFlags only when the loaded info says no codeword input is needed; while true,
     * validation accepts a blank codeword.
     */
    private var awaitingActivation = false
    private var cardInfo: CardInfoForActivationDto? = null
    private val cardForm = CodewordRequest()
    /**
     * Stays empty until createCardContract succeeds; confirmSmsCode sends whatever value is here.
     */
    private var confirmationId = ""
    /**
     * Full number as typed: the first 12 characters go into cardForm, its tail is compared with
     * last4Digits, and its last 12 are sent on reissue activation.
     */
    private var cardNumber = ""
    /**
     * Public and mutable. It is replaced with the matched card's id after the waiting list loads,
     * and an empty value makes onFirstViewAttach load by requestId instead.
     */
    var cardId = cardIdInParams ?: ""

    /**
     * Error and in-process statuses leave cardInfo unset, so later validation and downloads behave
     * as if no info were loaded; any other status stores the result and refreshes the view.
     */
    private fun onCardInfoForActivationLoaded(cardInfoResult: CardInfoForActivationDto) {
        when (cardInfoResult.getCardStatus()) {
            CardStatus.ACTIVATION_ERROR -> {
                viewState.showMessageRes(1)
            }
            CardStatus.ACTIVATION_PROCESS -> {
                viewState.hideLoading()
            }
            else -> {
                this.cardInfo = cardInfoResult
                refreshCardInfo()
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure: codeword, first 12 digits, last-digit
     * match, then the new-card split. For example, with last4Digits "1234", a number ending "5678"
     * shows the support-chat error, while one ending "1234" with isNewCard true requests SMS
     * confirmation.
     */
    private fun checkActivationState() {
        // A missing last4Digits becomes blank, which turns off the suffix check below.
        val requiredLastDigits = (cardInfo?.last4Digits ?: "")
        val codeword = cardForm.getCodeword()
        if ((codeword.isNullOrBlank() && !awaitingActivation)) {
            viewState.showError(
                message = resources.getString(Strings.enter_codeword),
            )
        } else if (cardForm.getFirstDigits12().isNullOrBlank()) {
            viewState.showError(
                message = resources.getString(Strings.enter_card_prefix),
            )
        } else if (requiredLastDigits.isNotBlank() && !cardNumber.endsWith(requiredLastDigits)) {
            viewState.showError(
                message = resources.getString(Strings.card_number_issue_description),
                buttonText = resources.getString(Strings.support_tech),
                action = {
                    viewState.openChatScreen()
                    it.dismiss()
                },
            )
        } else if (cardInfo?.isNewCard == true) {
            requestConfirmation()
        } else {
            activateCard()
        }
    }

    /**
     * Used when no card id was given; failures are shown on the card number field.
     */
    private fun loadCardInfo(id: String) {
        cardService.getCardInfoForActivation(id)
            .applyObservableSchedulers()
            .doOnSubscribe { viewState.setLoading(true) }
            .doFinally { viewState.hideError() }
            .subscribe(
                { onCardInfoForActivationLoaded(it) },
                {
                    viewState.showCardNumberError(ApiError.create(it).userFriendlyMessage)
                },
            ).addDestroyableAlt()
    }

    /**
     * Null isNewLogic does not count here: it must be exactly false, and the card must be neither
     * a meeting nor a credit card.
     */
    private fun showFinishIfNeeded() {
        if (cardInfo?.isNewLogic == false &&
            cardInfo?.isMeeting != true &&
            cardInfo?.isCreditCard != true
        ) {
            viewState.hideProgress()
        }
    }

    /**
     * Falls back to an empty request id if none is loaded. The returned id is kept for
     * confirmSmsCode and shown together with the account phone.
     */
    private fun requestConfirmation() {
        cardService.createCardContract(cardInfo?.requestId ?: "", cardForm, cardInfo?.isNewLogic == true)
            .applyObservableSchedulers()
            .subscribe({
                confirmationId = it
                viewState.showInfo(accountContext.phone, confirmationId)
            }, {
                viewState.showError(message = ApiError.create(it).userFriendlyMessage)
            }).addDestroyableAlt()
    }

    /**
     * If no card matches the id, nothing is stored or refreshed.
     */
    private fun loadCardFromWaitingList(id: String) {
        cardService.getCardListWaitingForActivation()
            .applyObservableSchedulers()
            .doOnSubscribe { viewState.setLoading(true) }
            .doFinally { viewState.hideError() }
            .subscribe({
                val card = it.filter { it.cardId == id }
                if (!card.isNullOrEmpty()) {
                    // Only the first match is converted; any duplicates after it are ignored.
                    val cardInfo = card.first().let { CardInfoForActivationDto.fromCard(it) }
                    cardId = card.first().cardId ?: ""
                    this.cardInfo = cardInfo
                    refreshCardInfo()
                }
            }, {
                viewState.showCardNumberError(ApiError.create(it).userFriendlyMessage)
            }).addDestroyableAlt()
    }

    private fun activateCard() {
        // Sends the last 12 characters, e.g. "1111222233334444" gives "222233334444".
        cardService.activateReissuedCard(cardId, cardNumber.takeLast(12))
            .applyObservableSchedulers()
            .doOnSubscribe { viewState.setLoading(true) }
            .doAfterTerminate {
                viewState.hideError()
            }
            .subscribe(
                { viewState.showErrorMessage(resources.getString(Strings.eSingManagment_2_SMS_Dialog_Text)) },
                { viewState.showError(message = ApiError.create(it).userFriendlyMessage) }
            )
            .addDestroyableAlt()
    }

    /**
     * Closes the view before showing the error.
     */
    private fun onErrorSmsCode(throwable: Throwable) {
        viewState.close()
        viewState.showError(message = ApiError.create(throwable).userFriendlyMessage)
    }

    private fun onActivationSuccess() {
        // The analytics role label depends on whether the account user is a company signer.
        val roleId = if (accountContext.isCompanySigner) "Chief" else "Employee"

        viewState.showCardNumber(resources.getString(Strings.eSingManagment_2_SMS_Dialog_Text))
        tracker.track(ActivatedCardEvent(roleId))
        tracker.track(ActivatedCardSmsEvent())
    }

    /**
     * Runs the finish check, then the flags, then the logo and button, then a toast with the
     * payment network.
     */
    private fun refreshCardInfo() {
        showFinishIfNeeded()
        updateFlags()
        showCardLogo()
        viewState.showToast(cardInfo?.paymentNetwork)
    }

    fun showCardLogo() {
        // The name is lowercased before matching, so "VISA" and "visa" give the same icon; a null
        // or unlisted name falls back to the default drawable.
        val cardLogo = when (cardInfo?.paymentNetwork?.lowercase()) {
            "mastercard",
            "mastercardplastic",
            -> Drawables.card_ic_mastercard_circles

            "visaplastic",
            "visa",
            -> Drawables.card_ic_visa

            "mirpersonal",
            "marketplastic",
            -> Drawables.card_ic_mir

            "mirnamed",
            "mirplastic",
            "mir",
            "mirstiker",
            "mirpremiumplastic",
            -> Drawables.card_ic_mir_buh

            else -> Drawables.card_ic_ugolok
        }

        // Blank or missing digits give an empty string instead of a masked number.
        val maskedNumber = cardInfo?.last4Digits.takeIf { !it.isNullOrBlank() }
            ?.let { BankAccount.getMaskedNumber(it) }.orEmpty()
        viewState.showCardStatus(cardLogo, maskedNumber)

        // Meeting cards get the "active" title and true as the second argument.
        val btnTitle = if (cardInfo?.isMeeting == true) {
            Strings.card_status_active
        } else {
            Strings.card_status_activate
        }

        viewState.setButtonState(btnTitle, cardInfo?.isMeeting == true)
    }

    /**
     * Looks up a wizard step by class name and returns its stored value; unknown steps get an
     * empty string.
     */
    fun getStepValue(step: String): String {
        return when (step) {
            CardNumberWizardStep::class.java.name -> BankCard.formatCardNumber(cardNumber)
            WizardInputController::class.java.name -> cardForm.getCodeword()
            else -> ""
        }
    }

    /**
     * needInputCodeword must be exactly false; null leaves awaitingActivation false.
     */
    fun updateFlags() {
        awaitingActivation = cardInfo?.needInputCodeword == false

        if (awaitingActivation) {
            viewState.showContent()
        }
    }

    /**
     * Does nothing if no request id is loaded; failures are only logged.
     */
    fun downloadReceipt() {
        cardInfo?.requestId?.let { id ->
            cardService.getReceipt(id)
                .applyObservableSchedulers()
                .doOnSubscribe { viewState.setLoading(true) }
                .doFinally { viewState.hideError() }
                .subscribe({
                    viewState.showCardImage(it, 1)
                }, {
                    warnThrowable(it)
                }).addDestroyableAlt()
        }
    }

    /**
     * Only the first 12 characters go into the form; the full string is kept for the suffix check
     * and activation.
     */
    fun onCardNumberChanged(newCardNumber: String) {
        cardForm.setFirstDigits12(newCardNumber.take(12))

        viewState.showHint(BankCard.maskCardNumber(newCardNumber))
        cardNumber = newCardNumber
    }

    fun onKeyWordChanged(newKeyWord: String) {
        cardForm.setCodeword(newKeyWord)
        viewState.showDescription(cardForm.getCodeword())
    }

    fun onContinueClicked() {
        checkActivationState()
    }

    fun openAnalytics(openFrom: String) {
        tracker.track(ActivateCardOpenedEvent(openFrom))
    }

    /**
     * Depends on confirmationId from requestConfirmation; on success, onActivationSuccess tracks
     * two analytics events.
     */
    fun confirmSmsCode(smsCode: String) {
        cardService.confirmCardOrder(smsCode, confirmationId, cardInfo?.isNewLogic == true)
            .applyCompletableSchedulers()
            .subscribe(
                { onActivationSuccess() },
                { onErrorSmsCode(it) }
            ).addDestroyableAlt()
    }

    /**
     * A non-empty card id takes priority over requestId.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (cardId.isNotEmpty()) {
            loadCardFromWaitingList(cardId)
        } else {
            loadCardInfo(requestId)
        }
    }

    /**
     * Same flow as downloadReceipt but fetches the activation statement; failures are only logged.
     */
    fun downloadActivationStatement() {
        cardInfo?.requestId?.let { id ->
            cardService.getActivationCardStatement(id)
                .applyObservableSchedulers()
                .doOnSubscribe { viewState.setLoading(true) }
                .doFinally { viewState.hideError() }
                .subscribe({
                    viewState.showCardImage(it, 0)
                }, {
                    warnThrowable(it)
                }).addDestroyableAlt()
        }
    }
}
