/*
 * Drives the subscription offer shown after a successful payment. setParams stores the params and
 * their preselected account in the state LiveData and reports that account to the view.
 * selectAccount changes the selection in place, and showBankAccounts opens the selector with the
 * stored list. pay sends the subscription request and emits a success or error event. pay reads
 * the state, so it does nothing beyond emitting EmptyState if no state has been set yet.
 */
package welrera.ru.commonapp.ui.newPayment.success

import androidx.lifecycle.MutableLiveData
import app.account.SelectableBankAccount
import app.account.SuccessPelneTroWithSubscriptionParams
import app.bank.requests.SbpAddSubsAfterSuccessRequest
import app.evmeren.SbpSubscriptionApi
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.utils.applySingleSchedulers

class SuccessPaymentViewModel(private val sbpLinkingAccountRepository: SbpSubscriptionApi) : BaseViewModel<PaymentSuccessState, SuccessPelneTroWithSubscriptionState>() {

    // Applies the reducer to the current state, starting from an empty one if none is set yet
    private fun MutableLiveData<SuccessPelneTroWithSubscriptionState>.setNewState(
            reducer: (SuccessPelneTroWithSubscriptionState) -> SuccessPelneTroWithSubscriptionState
    ) {
        value = reducer(value ?: SuccessPelneTroWithSubscriptionState(SuccessPelneTroWithSubscriptionParams()))
    }

    private fun notifySelectedAccount(account: SelectableBankAccount?) {
        if (account != null) {
            // When no account is preselected, the view gets no selection event at all.
            getViewEvents().value = PaymentSuccessState.SetSelectedBankAccount(account)
        }
    }

    fun showBankAccounts() {
        // If there is no state or no account list, the view events receive null instead of a
        // selector event.
        getViewEvents().value = getState().value?.bankAccounts?.let { PaymentSuccessState.ShowAccountSelectorFragment(it) }
    }

    fun setParams(params: SuccessPelneTroWithSubscriptionParams) {
        // A null list gives a null selection. A non-null list with no selected item also gives a
        // null selection.
        val selectedAccount = params.bankAccounts?.firstOrNull { it.isSelected }
        // The list, params and selection are all replaced together, so an account chosen earlier
        // through selectAccount is dropped.
        getState().setNewState(ParamsStateUpdate(params, selectedAccount))
        notifySelectedAccount(selectedAccount)
    }

    fun pay() {
        // EmptyState is emitted before the state is checked, even when no request follows.
        getViewEvents().value = PaymentSuccessState.EmptyState
        getState().value?.let { state ->
            val params = state.params
            // Missing values do not stop the request: a null qr operation id or a missing
            // selection is sent as an empty string.
            sbpLinkingAccountRepository.addSubscriptionAfterSuccessPayment(
                    SbpAddSubsAfterSuccessRequest(
                            qrCodeCheckOperationId = params.qrCodeCheckOperationId.orEmpty(),
                            bankAccountId = state.selectedAccount?.id.orEmpty()
                    )
            )
                    .applySingleSchedulers()
                    .subscribe(
                            {
                                // The redirect URL, brand and purpose come from the params
                                // captured when pay started, and only the service name comes from
                                // the response.
                                getViewEvents().value = PaymentSuccessState.ShowSuccessC2bSubscribe(
                                        redirectUrl = params.redirectUrl,
                                        brandName = params.brandName,
                                        paymentPurpose = params.paymentPurpose,
                                        subscriptionServiceName = it.subscriptionServiceName)
                            },
                            {
                                // The account ending is read from the state current at the time of the error
                                getViewEvents().value = PaymentSuccessState.ShowErrorC2bSubscribe(
                                        redirectUrl = params.redirectUrl,
                                        brandName = params.brandName,
                                        accountEnding = this@SuccessPaymentViewModel.getState().value?.selectedAccount?.ending)
                            }
                    )
                    .attach()
        }
    }

    fun selectAccount(selectedAccount: SelectableBankAccount) {
        getState().value?.bankAccounts?.forEach {
            // Flags are compared by equality, so at most the matching entries stay selected; an
            // argument missing from the list clears every flag but is still stored as the
            // selection.
            it.isSelected = it == selectedAccount
        }
        // This changes the existing state object without setting a new LiveData value, so state
        // observers are not notified.
        getState().value?.selectedAccount = selectedAccount
    }
}
