/*
 * Loads the companies' bank accounts once, when the view model is created. It publishes them as
 * BankAccountsState and reports progress and failure as StatementSigningState events. Screen state
 * and account selection are handed to registrationService, so this class keeps no selection of its
 * own.
 */
package welrera.ru.commonapp.ui.sytavel.secondstep

import androidx.lifecycle.LiveData
import app.api.EvmeRenApi
import dto.AccountData
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.sytavel.commonscreen.SytaVelEvmeRenRegistrationViewState
import welrera.ru.commonapp.ui.sytavel.commonscreen.StatementSigningState
import welrera.ru.commonapp.ui.sytavel.commonscreen.StatementSigningState.BankAccountsLoadingFailed
import welrera.ru.commonapp.ui.sytavel.commonscreen.StatementSigningState.StatementSigningIdle
import welrera.ru.commonapp.ui.sytavel.commonscreen.StatementSigningState.StatementSigningLoading
import welrera.ru.commonapp.ui.sytavel.viewmodel.PayViewModel
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import ru.welrera.core.network.error.ApiError

class SecondStepViewModel(
    private val registrationService: PayViewModel,
    private val sytaVelInteractor: EvmeRenApi,
) : BaseViewModel<StatementSigningState, BankAccountsState>() {

    init {
        // Because this runs from init, the request starts as soon as the view model is
        // constructed, before any observer attaches.
        loadCompaniesBankAccount()
    }

    private fun loadCompaniesBankAccount() {
        sytaVelInteractor.getCompaniesBankAccount()
            .applySingleSchedulers()
            .doOnSubscribe {
                sendEvent(StatementSigningIdle)
            }
            .subscribe({
                sendEvent(StatementSigningLoading)
                // On success the state holds the account list and the main account exactly as the
                // response returns them.
                getState().value = BankAccountsState(
                    availableBankAccounts = it.data.bankAccounts,
                    defaultBankAccount = it.data.main,
                )
            }, {
                // The throwable is turned into an ApiError message, and that text travels in the
                // failure event.
                val error = ApiError.create(it).message
                it.printStackTrace()
                sendEvent(BankAccountsLoadingFailed(error))
            }).attach()
    }

    fun getScreenState(): LiveData<SytaVelEvmeRenRegistrationViewState> =
        registrationService.screenState

    /**
     * Selecting forwards to addEmployee on registrationService, and removing forwards to
     * updateEmployee. The account object is passed on unchanged.
     */
    fun selectSbpAccount(sbpBankAccount: AccountData) {
        registrationService.addEmployee(sbpBankAccount)
    }

    fun removeSbpAccount(sbpBankAccount: AccountData) {
        registrationService.updateEmployee(sbpBankAccount)
    }
}
