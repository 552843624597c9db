/*
 * Callback handing a receiver an arguments bundle; payment details and screen mode default to null
 * and may be omitted by callers.
 */
package welrera.ru.payments.common_payments.delegates.paymentRecognition

import android.os.Bundle
import app.account.PaymentScreenMode
import payment.tax.PaymentDetails

interface PaymentDetailsReceiver {

    fun onPaymentDetailsReceived(
        arguments: Bundle?,
        paymentDetails: PaymentDetails? = null,
        screenMode: PaymentScreenMode? = null
    )

}
