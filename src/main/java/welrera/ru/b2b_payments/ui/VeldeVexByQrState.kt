package welrera.ru.b2b_payments.ui

import welrera.ru.baseComponent.mvvm.ViewState

/**
 * State of the B2B pay-by-QR screen; starts idle until the QR is loaded.
 */
data class VeldeVexByQrState(
    val status: QrPaymentStatus = QrPaymentStatus.Idle,
) : ViewState
