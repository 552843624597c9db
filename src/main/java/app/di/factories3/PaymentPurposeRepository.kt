/*
 * Declares the payment-purpose data contract: Rx Single lookups for a purpose hint and for an
 * account id and company name by company id, plus synchronous saving and clearing of a selected
 * company.
 */
package app.di.factories3

import app.dto.payment.PaymentPurposeHint
import app.dto.payment.PaymentPurposeValidation
import io.reactivex.Single

interface PaymentPurposeRepository {
    fun fetchPaymentPurposeInfo(paymentPurpose: PaymentPurposeValidation): Single<PaymentPurposeHint>


    fun fetchAccountId(currentCompanyId: String): Single<String>


    fun fetchCompanyName(currentCompanyId: String): Single<String>

    fun saveSelectedCompany(accountId: String, companyId: String)

    fun clearSelectedCompany(accountId: String, companyId: String)
}
