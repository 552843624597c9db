/*
 * Keeps two payment purpose strings per company, refill and transfer, in encrypted preferences,
 * and passes purpose validation to the remote API. Reads are wrapped in Single.create, so they run
 * once per subscription. saveSelectedCompany writes the refill entry that fetchCompanyName reads,
 * and clearSelectedCompany writes the transfer entry that fetchAccountId reads.
 */
package app.paymentpurpose

import app.dto.payment.PaymentPurposeHint
import app.dto.payment.PaymentPurposeValidation
import app.formatting.PreferencesStorage
import io.reactivex.Single
import io.reactivex.SingleEmitter
import welrera.ru.repository.paymentPurpose.api.IPaymentPurposeApi

class PaymentPurposeRepository(
    private val sharedPreferencesUtils: PreferencesStorage,
    private val paymentPurposeApi: IPaymentPurposeApi,
) : app.di.factories3.PaymentPurposeRepository {
    /**
     * With company id "42" the transfer key becomes "42_transfer_payment_purpose" and the refill
     * key becomes "42_refill_purpose".
     */
    private val transferSuffix = "_transfer_payment_purpose"
    private val refillSuffix = "_refill_purpose"

    // Purposes are stored per company under the company id plus a suffix.
    private fun refillKey(companyId: String) = "$companyId${refillSuffix}"
    private fun transferKey(companyId: String) = "$companyId${transferSuffix}"

    private fun readRefillPurpose(currentCompanyId: String, emitter: SingleEmitter<String>) {
        val result: String = sharedPreferencesUtils.getEncryptedString(refillKey(currentCompanyId))
        emitter.onSuccess(result)
    }

    private fun readTransferPurpose(currentCompanyId: String, emitter: SingleEmitter<String>) {
        val result: String = sharedPreferencesUtils.getEncryptedString(transferKey(currentCompanyId))
        emitter.onSuccess(result)
    }

    /**
     * Emits the stored transfer purpose; a throw from the preference read reaches the subscriber
     * as an error.
     */
    override fun fetchAccountId(currentCompanyId: String): Single<String> {
        return Single.create { emitter: SingleEmitter<String> ->
            readTransferPurpose(
                currentCompanyId,
                emitter,
            )
        }
    }

    /**
     * Passes the request straight to the API, with no local storage involved.
     */
    override fun fetchPaymentPurposeInfo(paymentPurpose: PaymentPurposeValidation): Single<PaymentPurposeHint> {
        return paymentPurposeApi.validatePaymentPurpose(paymentPurpose)
    }

    /**
     * Emits the stored refill purpose, read again on each subscription.
     */
    override fun fetchCompanyName(currentCompanyId: String): Single<String> {
        return Single.create { emitter: SingleEmitter<String> ->
            readRefillPurpose(
                currentCompanyId,
                emitter,
            )
        }
    }

    override fun saveSelectedCompany(
        currentCompanyId: String,
        purpose: String,
    ) {
        sharedPreferencesUtils.putEncryptedString(refillKey(currentCompanyId), purpose)
    }

    override fun clearSelectedCompany(
        currentCompanyId: String,
        purpose: String,
    ) {
        sharedPreferencesUtils.putEncryptedString(transferKey(currentCompanyId), purpose)
    }
}
