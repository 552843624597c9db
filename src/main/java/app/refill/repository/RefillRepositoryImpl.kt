/*
 * Fulfils the refill service contract by forwarding every call, with its arguments unchanged, to
 * the refill network API and returning the API's Rx result as is. It adds no caching, mapping or
 * error handling, so failures and threading come entirely from the API's Single or Completable.
 * Consumers therefore see exactly what the API emits for refill info, transactions, recurring
 * refills, order resends and payment purpose presets.
 */
package app.refill.repository

import io.reactivex.Completable
import io.reactivex.Single
import payment.refill.ExternalRefillOrder
import payment.refill.ExternalRefillTransactionInfo
import payment.refill.RefillAccountContact
import payment.refill.RefillInfo
import payment.refill.RefillOrder
import payment.refill.RefillPaymentPurposePreset
import refill.RefillService
import welrera.ru.repository.refill.api.IRefillApi

class RefillRepositoryImpl(private val refillApi: IRefillApi) : RefillService {

    /**
     * This is a getter rather than a stored value, so each read calls the API again instead of
     * reusing an earlier Single.
     */
    override val externalPaymentPurposePresets: Single<List<RefillPaymentPurposePreset>>
        get() = this.refillApi.getExternalPaymentPurposePresets()

    override fun getExternalRefillInfo(order: ExternalRefillOrder): Single<RefillInfo> {
        return this.refillApi.getExternalRefillInfo(order)
    }

    override fun getExternalRefillTransaction(transactionId: String): Single<ExternalRefillTransactionInfo> {
        return this.refillApi.getExternalRefillTransaction(transactionId)
    }

    override fun getSelfRefillInfo(order: RefillOrder): Single<RefillInfo> {
        return this.refillApi.getSelfRefillInfo(order)
    }

    override fun recurrentSelfRefill(order: RefillOrder): Single<RefillInfo> {
        return this.refillApi.recurrentSelfRefill(order)
    }

    override fun resendExternalRefillOrder(paymentId: String, order: RefillAccountContact): Completable {
        return this.refillApi.resendExternalRefillOrder(paymentId, order)
    }
}
