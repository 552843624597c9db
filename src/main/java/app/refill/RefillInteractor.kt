package app.refill

import app.commission2.CommissionInfoB2PayDto
import app.di.modules.CommissionRepository
import app.di.network2.DefaultPaymentPurposeRepository
import app.di3.RefillApi
import bankaccounts.BankAccountsApi
import io.reactivex.Single as A_2
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2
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


    override val bankAccounts: A_2<List<BankAccount>> get() {
        //TODO(reduce boilerplate)
        return bankAccountService.getActiveBankAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null amount throws NullPointerException at amount!! before any fee request is made. This
     * uses the "Best2PayExternal" fee key, unlike prepareRefill.
     */
    override fun refillBankAccount(amount: Double?, bankAccountId: String): A_2<CommissionInfoB2PayDto> {
        return comissionBusinessService
                .getCollectionFee("Best2PayExternal", amount!!, bankAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only hands purpose to setPurpose. Nothing else happens here and nothing is returned.
     */
    override fun cancelRefill(purpose: String) {
        defaultPaymentPurposeService
                .setPurpose(purpose)
    }

    /**
     * Returned exactly as the service gives it, without the scheduler pair the other methods
     * apply.
     */
    override val paymentId: A_2<String> get() {
        return defaultPaymentPurposeService
                .getPurpose()
    }

    /**
     * Same as refillBankAccount but with the "Best2PaySelf" key. A null amount also throws
     * NullPointerException here.
     */
    override fun prepareRefill(amount: Double?, bankAccountId: String): A_2<CommissionInfoB2PayDto> {
        return comissionBusinessService
                .getCollectionFee("Best2PaySelf", amount!!, bankAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Subscribes on Schedulers.io() and observes on AndroidSchedulers.mainThread(), the same pair the other methods pass to
     * L and z.
     */
    override fun getRefillById(id: String): r_2<BankAccount2> {
        return bankAccountService.getBankAccountById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override val externalPaymentPurposePresets: A_2<List<RefillPaymentPurposePreset>> get() {
        return refillRepository
                .externalPaymentPurposePresets
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getExternalRefillInfo(order: ExternalRefillOrder): A_2<RefillInfo> {
        return refillRepository
                .getExternalRefillInfo(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getExternalRefillTransaction(transactionId: String): A_2<ExternalRefillTransactionInfo> {
        return refillRepository
                .getExternalRefillTransaction(transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getSelfRefillInfo(order: RefillOrder): A_2<RefillInfo> {
        return refillRepository
                .getSelfRefillInfo(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun recurrentSelfRefill(order: RefillOrder): A_2<RefillInfo> {
        return refillRepository
                .recurrentSelfRefill(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The result is a b_2, so the pair is applied through E and v instead of L and z.
     */
    override fun resendExternalRefillOrder(paymentId: String,
                                           order: RefillAccountContact): b_2 {
        return refillRepository
                .resendExternalRefillOrder(paymentId, order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
