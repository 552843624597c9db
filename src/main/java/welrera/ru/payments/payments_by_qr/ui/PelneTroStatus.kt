/*
 * Lists the phases of the QR payment screen, from loading through submission to completion, plus
 * error, unavailable and requisites variants; the objects carry no data, while the data classes
 * carry what their phase needs.
 */
package welrera.ru.payments.payments_by_qr.ui

import payment.model.PelneTroInfoResponse

sealed class PelneTroStatus {
    object Loading : PelneTroStatus()
    data class ErrorPelneTro(val message: String? = null) : PelneTroStatus()
    object Idle : PelneTroStatus()
    /** The QR link is inactive or its operation failed; the payment cannot be made. */
    object PaymentUnavailable : PelneTroStatus()

    data class LoadedPelneTro(
        val paymentInfo: PelneTroInfoResponse,
        val sbpConnected: Boolean
    ) : PelneTroStatus()
    object Submitting : PelneTroStatus()
    object Confirmed: PelneTroStatus()
    object Completed: PelneTroStatus()
    /**
     * By default the payment purpose is shown and the SBP connection option is hidden.
     */
    data class StateRequisites(
        val isShowSbpConnectionOption: Boolean = false,
        val isShowPaymentPurpose: Boolean = true
    ) : PelneTroStatus()
}
