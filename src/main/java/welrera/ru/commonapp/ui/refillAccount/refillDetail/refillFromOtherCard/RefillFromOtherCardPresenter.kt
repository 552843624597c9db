/*
 * Runs the refill-from-another-card screen. On first attach it loads the account list and makes
 * the first account current unless one is already set. Amount edits then ask for a commission on
 * that account, and any pending request is cancelled first. The account, amount, commission and
 * purpose build up across calls, and submitRefill reads all of them. validateRefillForm is what
 * checks that an account exists, and submitRefill needs one because it uses currentBankAccount
 * with !!.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard

import android.os.Bundle
import app.commission2.CommissionInfoB2PayDto
import io.reactivex.disposables.Disposable
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import payment.refill.ExternalRefillOrder
import app.di3.RefillApi
import ru.welrera.core.network.error.ApiError
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class RefillFromOtherCardPresenter constructor(private val refillService: RefillApi) :
    BaseMvpPresenter<RefillFromOtherCardView>() {

    /**
     * Stays null until loadBankAccount delivers an account, and commission requests are not sent
     * before then.
     */
    private var currentBankAccount: BankAccount? = null

    /**
     * 0.0 means no amount has been entered yet.
     */
    private var amount: Double = 0.0
    private var commission: Double = 0.0
    private var purpose: String = ""
    private var purposeType: String = ""
    /**
     * Handle of the in-flight commission request, so a newer amount or a cleared field can cancel
     * it.
     */
    private var commissionSubscription: Disposable? = null


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val bankAccounts = refillService.bankAccounts

        bankAccounts
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribe(
                { handleAccounts(it) },
                { onErrorLoad(it) }
            ).addDetachable()
    }


    private fun handleAccounts(list: List<BankAccount>) {
        // An account that is already current, for example one restored by restoreState, is kept
        // instead of the first list entry.
        if (currentBankAccount == null) {
            list.firstOrNull()?.let { loadBankAccount(it.id) }
        }
    }

    /**
     * Fetches the full account by id, then hands it to setCurrentBankAccount, which may go on to
     * load a commission.
     */
    private fun loadBankAccount(id: String?) {
        val bankAccount = refillService.getRefillById(id!!)
        bankAccount.subscribe(::setCurrentBankAccount, ::onErrorLoad)
            .addDetachable()
    }


    private fun onErrorLoad(err: Throwable) {
        // Turns any throwable into the user-facing message that the view shows.
        val apiError: ApiError = ApiError.create(err)
        val message: String = apiError.userFriendlyMessage

        viewState.showError(message)
    }

    public fun loadPaymentPurposePresets() {
        val paymentPurposePresets =
            refillService.externalPaymentPurposePresets

        paymentPurposePresets
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribe({ viewState.showPurposePresets(it) }, { onErrorLoad(it) })
            .addDetachable()

    }

    /**
     * A null value resets the amount and commission. A non-null value is stored but only priced
     * once an account exists, and otherwise setCurrentBankAccount prices it when the account
     * arrives.
     */
    public fun onAmountChanged(value: Double?) {
        if (value == null) {
            amount = 0.0
            commissionSubscription?.disposeIfNotDisposed()
            commission = 0.0
            viewState.clearCommission()
        } else {
            amount = value
            if (currentBankAccount != null) {
                loadCommission(value)
            }
        }
    }

    private fun loadCommission(amount: Double) {
        this.amount = amount
        // Cancel a pending commission request before starting a new one
        commissionSubscription?.disposeIfNotDisposed()
        val commissionObs =
            refillService.refillBankAccount(this.amount, currentBankAccount!!.id)

        commissionObs
            .doOnSubscribe { viewState.showCommissionLoading() }
            .doFinally { viewState.hideCommissionLoading() }
            .subscribe({ applyCommission(it) },
                {
                    // On failure the commission falls back to 0.0, so a later submit sends zero.
                    warnThrowable(it)
                    commission = 0.0
                    viewState.clearCommission()
                })
            .addDestroyableAlt()
            .run { commissionSubscription = this }

    }

    private fun applyCommission(commissionInfoDto: CommissionInfoB2PayDto) {
        commission = commissionInfoDto.comission
        viewState.showCommission(commission)
        // An exact zero also triggers the separate zero-commission display.
        if (commission == 0.0)
            viewState.showZeroCommission()

    }

    public fun restoreState(bundle: Bundle) {
        // Only the "bankAccount" type restores anything, and its "result" entry is used as the
        // account id.
        val type: String? = bundle.getString("type", "")
        val result: String? = bundle.getString("result")

        if (type == "bankAccount") {
            loadBankAccount(result)
        }
    }

    public fun setCurrentBankAccount(bankAccount: BankAccount) {
        currentBankAccount = bankAccount
        viewState.showBankAccount(currentBankAccount!!)
        // If an amount was typed before the account loaded, its commission is requested now.
        if (amount > 0)
            loadCommission(amount)
    }

    public fun updatePurpose(purpose: String, purposeType: String) {
        this.purpose = purpose
        this.purposeType = purposeType
        viewState.showPurpose(this.purpose)
    }



    /**
     * Stops at the first failing check and shows one error. The amount bounds are inclusive, so 10
     * and 75000 pass while 9.99 fails.
     */
    public fun validateRefillForm(email: String?, phone: String?): Boolean{
        if (currentBankAccount == null) {
            viewState.showError("Счета не найдены")
            return false
        }
        if (amount < 10 || amount > 75000) {
            viewState.showError("Сумма должна быть в диапазоне от 10 до 75000 ₽")
            return false
        }

        if (purpose.length <= 0) {
            viewState.showError("Не указано назначение платежа")
            return false
        }

        // A contact is either an email of at least 6 characters or a 12-character phone such as "+79991234567".
        if ((email == null || email.length < 6) && (phone.isNullOrEmpty() || phone.length != 12)) {
            viewState.showError("Хотя бы один из контактов должен быть заполнен")
            return false
        }

        return true
    }


    public fun submitRefill(email: String, phone: String?) {
        val emailFormatted = email.replace(" ", "")
        // Only a full 12-character phone is sent, without the "+7" prefix
        val phoneReady =
            if (phone == null || phone.isEmpty() || phone.length != 12) {
                // For example, "+79991234567" is sent as "9991234567", while "89991234567" (11
                // chars) is sent as null.
                null
            } else phone.replace("+7", "")

        val emailReady = if (email.length < 6) null else emailFormatted

        sendExternalRefill(
            currentBankAccount!!.id,
            purpose,
            amount,
            commission,
            phoneReady,
            emailReady,
            purposeType
        )
    }

    /**
     * Every value is wrapped in one ExternalRefillOrder. The purpose preset is the purposeType
     * stored by updatePurpose.
     */
    private fun sendExternalRefill(
        bankAccountId: String?,
        paymentPurpose: String,
        amount: Double?,
        comission: Double?,
        phone: String?,
        email: String?,
        paymentPurposePreset: String
    ) {

        val order = ExternalRefillOrder(
            bankAccountId,
            paymentPurpose,
            amount,
            comission,
            phone,
            email,
            paymentPurposePreset
        )

        refillService.getExternalRefillInfo(order)
            .doOnSubscribe { viewState.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { viewState.hideLoading() }
            .subscribe({ viewState.showRefillSuccess() }, { onErrorLoad(it) })
            .addDetachable()
    }

}
