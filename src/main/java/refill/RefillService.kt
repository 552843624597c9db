/*
 * Declares refill operations for self and external accounts as RxJava types, with Single for
 * results and Completable where only completion matters.
 */
package refill

import io.reactivex.Completable
import io.reactivex.Single
import payment.refill.ExternalRefillOrder
import payment.refill.ExternalRefillTransactionInfo
import payment.refill.RefillAccountContact
import payment.refill.RefillInfo
import payment.refill.RefillOrder
import payment.refill.RefillPaymentPurposePreset

interface RefillService {
    fun getSelfRefillInfo(order: RefillOrder): Single<RefillInfo>
    fun recurrentSelfRefill(order: RefillOrder): Single<RefillInfo>
    fun getExternalRefillInfo(order: ExternalRefillOrder): Single<RefillInfo>
    /**
     * Resends an existing external order by its payment id; it completes without a value,
     * signalling only success or error.
     */
    fun resendExternalRefillOrder(paymentId: String, order: RefillAccountContact): Completable
    fun getExternalRefillTransaction(transactionId: String): Single<ExternalRefillTransactionInfo>
    /**
     * Emits the payment purpose presets offered for external refills as one list.
     */
    val externalPaymentPurposePresets: Single<List<RefillPaymentPurposePreset>>
}
