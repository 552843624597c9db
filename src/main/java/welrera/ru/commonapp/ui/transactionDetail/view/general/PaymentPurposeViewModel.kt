/*
 * Holds the payment purpose text and whether it is shown.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.general

data class PaymentPurposeViewModel(
    val paymentPurpose: String,
    val isVisible: Boolean,
)
