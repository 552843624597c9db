/*
 * Implements RefillApi by forwarding bank-account, collection-fee, refill and payment-purpose
 * requests to four injected services, holding no state of its own. Rx results are wrapped so the
 * service work is subscribed on I/O threads and results reach subscribers on the Android main
 * thread. The payment-purpose pair is the exception: the setter runs synchronously and the
 * getter's Single passes through without any scheduler change. Callers therefore receive callbacks
 * on the main thread for every wrapped stream and must not block there.
 */
package app.refill

import app.commission2.CommissionInfoB2PayDto
import app.di.modules.CommissionRepository
import app.di.network2.DefaultPaymentPurposeRepository
import app.di3.RefillApi
import bankaccounts.BankAccountsApi
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import payment.refill.ExternalRefillOrder
import payment.refill.ExternalRefillTransactionInfo
import payment.refill.RefillAccountContact
import payment.refill.RefillInfo
import payment.refill.RefillOrder
import payment.refill.RefillPaymentPurposePreset
import refill.RefillService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Each method delegates to one injected service. Most pass the result through the same Schedulers.io()
 * and AndroidSchedulers.mainThread() pair before returning it.
 */
class RefillInteractor @Inject constructor(
        private val refillRepository: RefillService,
        private val bankAccountService: BankAccountsApi,
        private val comissionBusinessService: CommissionRepository,
        private val defaultPaymentPurposeService: DefaultPaymentPurposeRepository): RefillApi {


    /**
     * As a getter, it calls getActiveBankAccounts() again on every read; nothing is cached here.
     */
    override val bankAccounts: Single<List<BankAccount>> get() {
        //TODO(reduce boilerplate)
        return bankAccountService.getActiveBankAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun refillBankAccount(amount: Double?, bankAccountId: String): Single<CommissionInfoB2PayDto> {
        // amount!! throws NullPointerException before any request is built when amount is null, so
        // callers must supply a value despite the nullable type. The fee is requested under the
        // "Best2PayExternal" key.
        return comissionBusinessService
                .getCollectionFee("Best2PayExternal", amount!!, bankAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Passes purpose straight to setPurpose on the caller's thread, with no scheduler and no
     * stream returned, so any error surfaces as an exception here.
     */
    override fun cancelRefill(purpose: String) {
        defaultPaymentPurposeService
                .setPurpose(purpose)
    }

    /**
     * Returned as getPurpose() produced it, so unlike the wrapped streams it has no subscribeOn or
     * observeOn and runs on whatever threads the repository and subscriber choose.
     */
    override val paymentId: Single<String> get() {
        return defaultPaymentPurposeService
                .getPurpose()
    }

    override fun prepareRefill(amount: Double?, bankAccountId: String): Single<CommissionInfoB2PayDto> {
        // Same null rule for amount as refillBankAccount; only the fee key differs, "Best2PaySelf"
        // instead of "Best2PayExternal".
        return comissionBusinessService
                .getCollectionFee("Best2PaySelf", amount!!, bankAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Subscribes on Schedulers.io() and observes on AndroidSchedulers.mainThread(), the same pair the other methods pass to
     * subscribeOn and observeOn.
     */
    override fun getRefillById(id: String): Observable<BankAccount2> {
        return bankAccountService.getBankAccountById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Getter, so each read fetches externalPaymentPurposePresets from refillRepository again and
     * wraps it anew.
     */
    override val externalPaymentPurposePresets: Single<List<RefillPaymentPurposePreset>> get() {
        return refillRepository
                .externalPaymentPurposePresets
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getExternalRefillInfo(order: ExternalRefillOrder): Single<RefillInfo> {
        // The order is handed to the repository as given; no validation happens in this class.
        return refillRepository
                .getExternalRefillInfo(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getExternalRefillTransaction(transactionId: String): Single<ExternalRefillTransactionInfo> {
        return refillRepository
                .getExternalRefillTransaction(transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * getSelfRefillInfo and recurrentSelfRefill take the same RefillOrder and differ only in which
     * repository call they reach.
     */
    override fun getSelfRefillInfo(order: RefillOrder): Single<RefillInfo> {
        return refillRepository
                .getSelfRefillInfo(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun recurrentSelfRefill(order: RefillOrder): Single<RefillInfo> {
        return refillRepository
                .recurrentSelfRefill(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The result is a Completable, so the pair is applied through Completable's subscribeOn and observeOn.
     */
    override fun resendExternalRefillOrder(paymentId: String,
                                           order: RefillAccountContact): Completable {
        return refillRepository
                .resendExternalRefillOrder(paymentId, order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
