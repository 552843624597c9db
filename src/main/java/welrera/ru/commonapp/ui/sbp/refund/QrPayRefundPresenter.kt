/*
 * Drives the SBP refund screen. It renders each QrPayRefundState the interactor emits and passes
 * user actions (amount edits, the partial toggle, confirm, the SMS code) back to the interactor.
 * The transaction state chooses between loading, rendering or the error screen; once a transaction
 * is loaded, the SMS state chooses which parts of the screen are shown. A partial amount is
 * checked on each change and kept in partialSum, and confirmRefund then sends either that amount
 * or a full refund.
 */
package welrera.ru.commonapp.ui.sbp.refund

import logging.logErrorMessage
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.spbrefund.QrPayRefundInteractor
import welrera.ru.bl.spbrefund.QrPayRefundState
import welrera.ru.bl.spbrefund.SbpRefundInsufficientAccountMoneyException
import welrera.ru.bl.spbrefund.SbpRefundRefundExceededPaymentException
import welrera.ru.bl.spbrefund.SbpRefundSumNotPositive
import welrera.ru.commonapp.logic.AccountState
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError
import java.math.BigDecimal
import java.math.RoundingMode

@InjectViewState
class QrPayRefundPresenter(
    private val interactor: QrPayRefundInteractor,
    private val stringProvider: RefundStringProvider,
    private val accountContext: AccountState
) : BaseMvpPresenter<QrPayRefundView>() {

    /**
     * Holds the last partial amount entered, rounded to two decimals. It starts at zero and is
     * kept while partial mode is off, so turning partial mode back on checks it again and
     * confirmRefund sends it.
     */
    private var partialSum: BigDecimal = BigDecimal.ZERO

    /**
     * Gates onSumChanged and decides between a partial and a full refund in confirmRefund.
     */
    private var partialEnabled = false

    init {
        // Subscribes once at construction, so every later state is rendered; the subscription is
        // handed to addDestroyableAlt from the base presenter.
        interactor.getState().subscribe(StateObserver()).addDestroyableAlt()
    }

    // Reacts to changes of the transaction loading state
    private inner class StateObserver : (QrPayRefundState) -> Unit {
        override fun invoke(state: QrPayRefundState) {
            when (state.transactionState) {
                QrPayRefundState.TransactionState.Empty -> {
                    viewState.setLoading(true)
                }

                is QrPayRefundState.TransactionState.Loaded -> {
                    renderState(state)
                }

                is QrPayRefundState.TransactionState.Failure -> {
                    viewState.showExceededError()
                }
            }
        }
    }

    private fun showApiError(state: QrPayRefundState) {
        // Only an ApiError that carries a userFriendlyMessage is shown; any other warning, or a
        // null one, returns without touching the view.
        val message = (state.warning as? ApiError)?.userFriendlyMessage ?: return
        viewState.showErrorMessage(message)
    }

    private fun renderState(state: QrPayRefundState) {
        // Runs before the SMS branch, so a pending error message goes out with every loaded
        // render.
        showApiError(state)

        when (state.smsState) {
            QrPayRefundState.SmsState.NOT_REQUESTED -> {
                // The cast holds because renderState is called only from the Loaded branch of
                // StateObserver; a call with any other state would throw ClassCastException.
                val transactionInfo =
                    (state.transactionState as QrPayRefundState.TransactionState.Loaded).transactionInfo
                viewState.hideCodeScreen()
                viewState.setLoading(false)
                viewState.showPaymentId(
                    transactionInfo.senderName
                )
                viewState.showBankName(
                    transactionInfo.bankAccountName
                )
                viewState.showDate(
                    transactionInfo.recipientName
                )
                viewState.showPayerName(
                    transactionInfo.recipientBankName
                )
                viewState.showCardMask(transactionInfo.purchaseAmount)
            }

            QrPayRefundState.SmsState.REQUESTING -> {
                viewState.hideCodeScreen()
                viewState.setLoading(true)
            }

            QrPayRefundState.SmsState.WAITING_FOR_CODE -> {
                viewState.setCodeInputEnabled(false)

                // A positive counter means a code was already entered wrongly, so only the resend
                // hint is shown and the code input is not opened again.
                if (state.incorrectSmsTryCounter > 0) {
                    viewState.showResendHint()
                } else {
                    viewState.setLoading(false)
                    // Without user info the phone is an empty string; smsRequestId must be set in
                    // this state, or the !! throws.
                    val phone = accountContext.userInfo?.phone.orEmpty()
                    viewState.showCodeInput(phone, state.smsRequestId!!)
                }
            }

            QrPayRefundState.SmsState.CONFIRMING -> {
                viewState.setCodeInputEnabled(true)
            }

            QrPayRefundState.SmsState.CONFIRMED -> {
                viewState.hideCodeScreen()
                viewState.setLoading(false)
                // sumForRefund is turned into a Double only to format the hint.
                viewState.showRefundedAmount(
                    stringProvider.getPartialSumHint(state.sumForRefund.toDouble())
                )
            }

            QrPayRefundState.SmsState.INVALIDATED -> {
                viewState.setCodeInputEnabled(false)
                viewState.showInvalidated()
            }

            else -> {

            }
        }
    }

    fun cancel() {
        interactor.requestRefund()
    }

    fun onSumChanged(sum: Double) {
        if (partialEnabled) {
            // Edits are ignored while partial mode is off. BigDecimal.valueOf goes through the
            // double's decimal string, so 10.005 rounds HALF_UP to 10.01 and 12.3 becomes 12.30.
            val sumBigDecimal = BigDecimal.valueOf(sum)
                .setScale(2, RoundingMode.HALF_UP)

            partialSum = sumBigDecimal

            submitRefund(sumBigDecimal)
        }
    }

    fun setPartialEnabled(enabled: Boolean) {
        partialEnabled = enabled

        // Turning partial mode on re-checks the stored amount, which is zero the first time, to
        // set the error and the button. Turning it off needs no amount check, so the keyboard is
        // hidden and the button is enabled.
        if (enabled) {
            submitRefund(partialSum)
        } else {
            viewState.hideKeyboard2()
            viewState.setButtonEnabled(true)
        }
        viewState.setPartialChecked(enabled)
    }

    fun confirmRefund() {
        viewState.hideKeyboard2()

        if (partialEnabled) {
            // Sends partialSum as onSumChanged last stored it, with no new check here; an invalid
            // amount is held back only by the button that submitRefund disabled.
            interactor.requestPartialRefund(partialSum)
        } else {
            interactor.requestFullRefund()
        }
    }

    fun submitSmsCode(smsCode: String) {
        interactor.confirmSmsCode(smsCode)
    }

    private fun submitRefund(sum: BigDecimal) {
        // validateSum signals a bad amount by throwing. Only the three exceptions below are
        // caught, and any other propagates to the caller.
        try {
            interactor.validateSum(sum)
            // Reaching this line means the amount passed, so the error is cleared and the button
            // is enabled.
            viewState.setAmountError(null)
            viewState.setButtonEnabled(true)
        } catch (e: SbpRefundInsufficientAccountMoneyException) {
            viewState.setAmountError(stringProvider.getInsufficientFundsMessage())
            logErrorMessage(
                e,
                "Сумма возврата не может превышать сумму прихода"
            )
            viewState.setButtonEnabled(false)
        } catch (e: SbpRefundRefundExceededPaymentException) {
            viewState.setAmountError(stringProvider.getExceededPaymentMessage())
            viewState.setButtonEnabled(false)
            logErrorMessage(
                e,
                "На вашем счете недостаточно средств"
            )
        } catch (e: SbpRefundSumNotPositive) {
            // A zero or negative amount disables the button without showing an error text.
            viewState.setAmountError(null)
            viewState.setButtonEnabled(false)
            logErrorMessage(
                e,
                "Сумма меньше или равна 0"
            )
        }
    }

    override fun onDestroy() {
        // Passes the presenter's destruction on to the interactor.
        interactor.onDestroy()
    }
}
