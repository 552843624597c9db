package app.di.network2

import app.dto.payment.PaymentPurposeHint
import io.reactivex.Single

/**
 * Reads return Single streams, while setPurpose and clearPurpose return nothing.
 */
interface DefaultPaymentPurposeRepository {

    fun getPurpose(): Single<String>

    fun setPurpose(purpose: String)

    fun clearPurpose(purpose: String)

    fun getDefaultPurpose(): Single<String>

    fun getPaymentPurposes(paymentPurpose: String): Single<PaymentPurposeHint>

}
