package app.di.network2

import app.dto.payment.PaymentPurposeHint
import io.reactivex.Single as A_2

/**
 * Reads return A_2 streams, while setPurpose and clearPurpose return nothing.
 */
interface DefaultPaymentPurposeRepository {

    fun getPurpose(): A_2<String>

    fun setPurpose(purpose: String)

    fun clearPurpose(purpose: String)

    fun getDefaultPurpose(): A_2<String>

    fun getPaymentPurposes(paymentPurpose: String): A_2<PaymentPurposeHint>

}
