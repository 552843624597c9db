/*
 * Declares the refill operations as RxJava types. Lookups and refill actions return Single,
 * resending returns Completable, getRefillById returns an Observable, and cancelRefill returns
 * nothing. Payment ids, account ids and transaction ids are passed as plain strings.
 */
package app.di3

import app.commission2.CommissionInfoB2PayDto
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import payment.refill.ExternalRefillOrder
import payment.refill.ExternalRefillTransactionInfo
import payment.refill.RefillAccountContact
import payment.refill.RefillInfo
import payment.refill.RefillOrder
import payment.refill.RefillPaymentPurposePreset

public interface RefillApi {
    public fun getSelfRefillInfo(order: RefillOrder): Single<RefillInfo>

    public fun getExternalRefillInfo(order: ExternalRefillOrder): Single<RefillInfo>

    public fun recurrentSelfRefill(order: RefillOrder): Single<RefillInfo>

    public fun resendExternalRefillOrder(paymentId: kotlin.String, order: RefillAccountContact): Completable

    /**
     * refillBankAccount and prepareRefill take the same inputs, a nullable amount and an account
     * id, and both yield CommissionInfoB2PayDto.
     */
    public fun refillBankAccount(amount: Double?, bankAccountId: String): Single<CommissionInfoB2PayDto>

    public fun prepareRefill(amount: Double?, bankAccountId: String): Single<CommissionInfoB2PayDto>

    public val paymentId: Single<String>

    /**
     * Since this returns Unit, a caller gets no completion or error signal back through the return
     * value.
     */
    public fun cancelRefill(paymentId: String)

    public fun getRefillById(id: String): Observable<BankAccount2>

    public val externalPaymentPurposePresets: Single<List<RefillPaymentPurposePreset>>

    public fun getExternalRefillTransaction(transactionId: String): Single<ExternalRefillTransactionInfo>

    public val bankAccounts: Single<List<BankAccount>>
}
