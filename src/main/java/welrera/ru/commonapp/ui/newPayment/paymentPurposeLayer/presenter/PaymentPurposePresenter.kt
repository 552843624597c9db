/*
 * Drives the payment purpose editing screen. Callers must set purposeInfo and paymentType before
 * updateView. updateView asks the repository for a hint based on the full purpose, pushes the
 * editable purpose and its character count to the view, and toggles the clear button.
 * updatePurposeInfo replaces the purpose and refreshes the count. showPurposeInfo hands the view
 * the current purpose together with the last hint that loaded.
 */
package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter

import app.dto.payment.PaymentPurposeHint
import io.reactivex.disposables.Disposable
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view.PaymentPurposeView
import welrera.ru.repository.newPayment.PaymentPurpose
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import app.di.network2.DefaultPaymentPurposeRepository
import app.payments2.TransactionType

@InjectViewState
class PaymentPurposePresenter(
    private val defaultPaymentPurposeService: DefaultPaymentPurposeRepository
) : BaseMvpPresenter<PaymentPurposeView>() {

    private var disposable: Disposable? = null
    /**
     * Starts as an empty hint and is replaced only when a load succeeds, so showPurposeInfo passes
     * the default until then.
     */
    private var purposeResult: PaymentPurposeHint = PaymentPurposeHint()
    lateinit var purposeInfo: PaymentPurpose

    lateinit var paymentType: String

    fun showPurposeInfo() {
        viewState.showPurposeResult(purposeInfo, purposeResult)
    }

    fun updateView() {
        loadPurpose(purposeInfo.fullPurpose)
        viewState.showPurposeForEditing(purposeInfo)
        viewState.showCharactersLeft(countPurposeChars(purposeInfo))
        // The clear button is offered only for the PaymentToObdator type.
        viewState.setClearButtonVisible(paymentType == TransactionType.PaymentToObdator.value)
    }

    fun updatePurposeInfo(paymentPurposeInfo: PaymentPurpose) {
        purposeInfo = paymentPurposeInfo
        viewState.showCharactersLeft(countPurposeChars(purposeInfo))
    }

    private fun loadPurpose(purposeString: String) {
        // Cancels any earlier request so that a slower old response cannot overwrite the hint for
        // the newer purpose.
        disposable.disposeIfNotDisposed()
        disposable = defaultPaymentPurposeService
            .getPaymentPurposes(purposeString)
            .applySingleSchedulers()
            .subscribe({
                purposeResult = it
                viewState.setPurposeText(purposeResult.purposeExample)
            }, {
                // Failures are only logged, and purposeResult keeps its previous value.
                warnThrowable(it)
            })
            .addDestroyableAlt()
    }

    private fun countPurposeChars(purposeInfo: PaymentPurpose): Int {
        val initialLength = purposeInfo.nonEditableStartOfPurpose.length +
            purposeInfo.nonEditableEndOfPurpose.length +
            purposeInfo.purpose.length

        // Each non-empty non-editable part adds one more character
        return if (purposeInfo.nonEditableStartOfPurpose.isNotEmpty() && purposeInfo.nonEditableEndOfPurpose.isNotEmpty()) {
            // Example: start "ab", end "c" and purpose "xyz" give 2+1+3=6, plus 2, which makes 8.
            initialLength + 2
        } else if (purposeInfo.nonEditableStartOfPurpose.isNotEmpty() || purposeInfo.nonEditableEndOfPurpose.isNotEmpty()) {
            initialLength + 1
        } else {
            initialLength
        }
        }
}
