/*
 * Runs a two-step PIN change for one card: requestChangePin combines the new PIN with the last
 * four PAN characters and obtains an SMS request id, then confirmChangePin sends the SMS code with
 * that id. Every confirmation outcome is tracked as a PIN change event, labelled FIRST or REPEATED
 * by the flag given to setInitialPinSet, so that flag should be set before confirming. Wrong SMS
 * codes are counted so the view can be told when the limit of five is reached.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import analytics.card.PinChangeEvent
import io.reactivex.disposables.Disposable
import logging.debug
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError
import app.analytics6.CommandListener

@InjectViewState
class SelfChangeCardPinPresenter(

    private val cardId: String,
    private val cardService: ICardService,
    private val accountContext: AccountState,
    private val tracker: CommandListener
) : BaseMvpPresenter<CardRequisitesStatusView>() {

    /**
     * Holds only the latest confirmation call, so a new confirmation can cancel the pending one.
     */
    private var smsSubscription: Disposable? = null

    /**
     * Counts consecutive SmsWrongCode replies; it is reset by a new PIN request and on reaching
     * maxAttempts.
     */
    private var failedAttempts = 0

    private val maxAttempts = 5

    private var initialPinSet = true

    private fun onConfirmChangePinFailed(throwable: Throwable) {
        tracker.onCommand(
            PinChangeEvent(
                PinChangeEvent.Result.FAIL,
                if (initialPinSet) PinChangeEvent.Type.FIRST else PinChangeEvent.Type.REPEATED
            )
        )

        if (throwable is ApiError) {
            if (throwable.exceptionType == "SmsWrongCode") {
                // The counter is pre-incremented, so wrong codes one to four report false, and the
                // fifth reports true and resets the count to 0.
                if (++failedAttempts >= maxAttempts) {
                    failedAttempts = 0
                    viewState.onWrongCode(true)
                } else {
                    viewState.onWrongCode(false)
                }
            } else {
                viewState.onConfirmChangePinFailed(throwable)
            }
        } else {
            viewState.onConfirmChangePinFailed(throwable)
        }
    }

    private fun reportPinChangeSuccess() {
        tracker.onCommand(
            PinChangeEvent(
                PinChangeEvent.Result.SUCCESS,
                if (initialPinSet) PinChangeEvent.Type.FIRST else PinChangeEvent.Type.REPEATED
            )
        )

        viewState.onConfirmChangePinSuccess()
    }

    // XORs each byte of the data with the key byte at the same index
    private fun xorPinWithKey(data: String, secret: String): String {
        // Every data byte needs a key byte at the same index, so the key must be at least as long
        // as the data in bytes.
        val bytesSecret = secret.toByteArray()

        return data.toByteArray()
            .mapIndexed { index, x -> (bytesSecret[index].toInt() xor x.toInt()).toByte() }
            .toByteArray()
            .toString(Charsets.UTF_8)
    }

    fun requestChangePin(pin: String, cardPan: String) {
        failedAttempts = 0
        viewState.onChangePinRequestProgress()

        debug(this, "requestChangePin")
        @Suppress("NAME_SHADOWING")
        val cardPan = if (cardPan.length > 4) {
            cardPan.substring(cardPan.length - 4, cardPan.length)
        } else cardPan

        val encryptData = xorPinWithKey(pin, cardPan)
        cardService.getCardInfoPinInfo(cardId, encryptData)
            .applySingleSchedulers()
            .subscribe(
                { viewState.onChangePinRequestSuccess(accountContext.phone, it.requestSmsId) },
                { viewState.onChangePinRequestFailed(ApiError.from(it)) }
            ).addDestroyableAlt()
    }

    fun confirmChangePin(smsCode: String, smsRequestId: String) {
        smsSubscription.disposeIfNotDisposed()
        viewState.onConfirmChangePinProgress()

        smsSubscription = cardService.confirmSms(smsRequestId, smsCode)
            .applyCompletableSchedulers()
            .subscribe(
                { reportPinChangeSuccess() },
                { onConfirmChangePinFailed(it) }
            ).addDestroyableAlt()
    }

    fun setInitialPinSet(initialPinSet: Boolean) {
        this.initialPinSet = initialPinSet
    }
}
