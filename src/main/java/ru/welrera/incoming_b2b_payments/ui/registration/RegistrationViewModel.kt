/*
 * Drives a B2B registration form from a server-reported registration state. On creation it asks
 * the API for that state and then loads accounts and category codes, shows progress text,
 * finishes, or fails. Input is kept in one form object that every method mutates in place, while
 * progress goes into the state LiveData as a FormStatus. Submitting sends the chosen category code
 * and stores the returned request id. Completion then comes from an approval notification whose
 * request id matches that id and reports Registered.
 */
package ru.welrera.incoming_b2b_payments.ui.registration

import androidx.lifecycle.MutableLiveData
import b2b.B2bRegistrationState
import b2b.RegisterB2BEvmeRenRequest
import b2b.V2EvmeRenStateResponse
import app.bankaccount2.BankAccountInvoiceB2b
import app.bankaccount2.toBankAccountInvoiceB2b
import app.comet.ApprovalPayload
import app.comet.OperationSource
import io.reactivex.Observable
import logging.warnFormat
import mapping.category.TransactionCategoryGrouper
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import app.retail.SubCategory
import app.dto.B2BEvmeRenStatusChangedDto
import app.dto.B2BEvmeRenStatus as TspRegistrationStatus
import ru.welrera.core.network.error.ApiError
import ru.welrera.incoming_b2b_payments.api.TalsaVexPaymentsApi

class RegistrationViewModel(
    private val talsaVexPaymentsApi: TalsaVexPaymentsApi,
    private val cometService: OperationSource,
    private val categoriesMapper: TransactionCategoryGrouper
) : BaseViewModel<RegistrationEvent, RegistrationState>() {

    /**
     * Evaluated on first access: it reuses the form already in state or creates an empty one, and
     * that same instance is mutated from then on.
     */
    private val currentForm by lazy { getState().value?.form ?: RegistrationTspB2bData() }

    init {
        observeEvmeRenState()
    }

    /**
     * A missing state value is replaced by a default RegistrationState before the update runs, so
     * callers can always use copy.
     */
    private fun MutableLiveData<RegistrationState>.updateFormState(update: RegistrationState.() -> RegistrationState) {
        value = update(value ?: RegistrationState())
    }

    private fun observeEvmeRenState() {
        // Loading is set before the request starts and stays until one of the branches below
        // replaces it.
        getState().updateFormState { copy(status = FormStatus.Loading) }

        attach(
            talsaVexPaymentsApi.evmeRenStateV2().applySingleSchedulers()
                .subscribe({ response ->
                    when (response.action) {
                        // Only this branch loads accounts and categories and starts listening for
                        // notifications.
                        B2bRegistrationState.ReadyForRegistration ->
                            loadEvmeRenInfo()

                        // Title and text come from displayState and are null when the server sends
                        // none.
                        B2bRegistrationState.RegistrationInProgress ->
                            applyRegistrationStatus(response)

                        B2bRegistrationState.ReadyForVeldeVex ->
                            sendEvent(RegistrationEvent.Completed)

                        // A missing action is handled like Error: the form fails without a
                        // message.
                        null, B2bRegistrationState.Error ->
                            getState().updateFormState { copy(status = FormStatus.Failed()) }
                    }
                }, { e ->
                    getState().updateFormState { copy(status = FormStatus.Failed(e.localizedMessage)) }
                })
        )
    }

    /**
     * The Single is turned into one emission of a pair holding the converted accounts and the
     * category codes.
     */
    private fun loadEvmeRenInfo() {
        attach(
            talsaVexPaymentsApi.evmeRenInfo().applySingleSchedulers().flatMapObservable {
                Observable.just(
                    it
                        .accounts
                        .map { account ->
                            account.toBankAccountInvoiceB2b()
                        } to it.merchantCategoryCodes
                )
            }
                .subscribe({ (accounts, merchantCategoryCodes) ->
                    currentForm.merchantCategoryCodes = merchantCategoryCodes

                    // Category codes are stored before this check, so they are kept even when
                    // there are no accounts and loading fails.
                    if (accounts.isEmpty()) {
                        getState().updateFormState { copy(status = FormStatus.Failed()) }
                        return@subscribe
                    }

                    // With no accounts the method returns before this point, so no notification
                    // subscription exists in that case.
                    selectAccounts(accounts)
                    observeCometEvents()

                    getState().updateFormState { copy(status = FormStatus.Loaded(accounts, merchantCategoryCodes)) }
                }, { e ->
                    getState().updateFormState { copy(status = FormStatus.Failed(e.localizedMessage)) }
                })
        )
    }

    /**
     * Any status other than Registered is ignored.
     */
    private fun handleRegistrationStatus(registrationStatus: B2BEvmeRenStatusChangedDto) {
        if (registrationStatus.status == TspRegistrationStatus.Registered) {
            sendEvent(RegistrationEvent.Completed)
        }
    }

    /**
     * Only approval payloads with data pass the filter; a stream error is logged and ends this
     * subscription.
     */
    private fun observeCometEvents() {
        attach(
            cometService
                .activeOperations
                .filter { it is ApprovalPayload && it.data != null }
                .applyObservableSchedulers()
                .subscribe({ notification ->
                    // React only to notifications about the request sent from this form
                    val data = ((notification as? ApprovalPayload)?.data)
                    // The match ignores case. Until registerEvmeRen stores a requestId, no
                    // notification matches.
                    if (data != null && data.requestId?.equals(currentForm.requestId, ignoreCase = true) == true)
                        handleRegistrationStatus(data)
                }, { e ->
                    warnFormat("Comet", e)
                })
        )
    }

    /**
     * Replaces the whole status with a Registration status that carries the server's display text.
     */
    private fun applyRegistrationStatus(data: V2EvmeRenStateResponse) {
        getState().updateFormState {
            copy(
                status = FormStatus.Registration(
                    data.displayState?.title,
                    data.displayState?.text
                )
            )
        }
    }

    /**
     * Success only stores the request id; the form is completed later by a matching notification.
     */
    private fun registerEvmeRen(mcc: String) {
        getState().updateFormState { copy(status = FormStatus.Registration()) }
        attach(
            talsaVexPaymentsApi.registerEvmeRen(RegisterB2BEvmeRenRequest(mcc)).applySingleSchedulers().subscribe({
                currentForm.requestId = it.requestId
            }, { e ->
                getState().updateFormState {
                    // An ApiError's user-friendly message is preferred, with the throwable's own
                    // message as the fallback.
                    copy(
                        status = FormStatus.Failed(
                            (e as? ApiError)?.userFriendlyMessage ?: e.localizedMessage
                        )
                    )
                }
            })
        )
    }

    /**
     * With no category chosen only CategoryRequired is sent; a category whose code is null is sent
     * as an empty string.
     */
    fun submit() {
        currentForm.merchantCategoryCode?.let {
            registerEvmeRen(it.code.orEmpty())
        } ?: sendEvent(RegistrationEvent.CategoryRequired)
    }

    /**
     * Only Idle switches to Registered; any other status, Loading for example, switches to Idle.
     */
    fun toggleReadyState() {
        val status = getState().value?.status
        if (status == FormStatus.Idle) {
            getState().updateFormState { copy(status = FormStatus.Registered) }
        } else {
            getState().updateFormState { copy(status = FormStatus.Idle) }
        }
    }

    fun selectAccount(selectedAccount: BankAccountInvoiceB2b) {
        currentForm.selectedBankAccount = selectedAccount

        // Flags are set by equality, so every listed account that equals the chosen one is marked
        // and all others are cleared.
        currentForm.bankAccounts?.forEach { account ->
            account.isSelected = account == selectedAccount
        }

        getState().updateFormState { copy(status = FormStatus.Registered) }
        // The event is set directly on the view-event LiveData instead of going through sendEvent.
        getViewEvents().value = RegistrationEvent.AccountSelected(selectedAccount)
    }

    /**
     * Groups the codes stored during loading and passes the current choice, which is null if none
     * was made yet.
     */
    fun chooseCategory() {
        val categories =
            categoriesMapper.groupByCategory(currentForm.merchantCategoryCodes)

        sendEvent(
            RegistrationEvent.OpenCategories(
                categories,
                currentForm.merchantCategoryCode
            )
        )
    }

    fun setMerchantCategoryCode(merchantCategoryCode: SubCategory) {
        currentForm.merchantCategoryCode = merchantCategoryCode
    }

    /**
     * The first account is preselected; the flags of the other accounts are left as they are.
     */
    private fun selectAccounts(accounts: List<BankAccountInvoiceB2b>) {
        currentForm.bankAccounts = accounts
        accounts.firstOrNull()?.let { firstAccount ->
            firstAccount.isSelected = true
            currentForm.selectedBankAccount = firstAccount
        }
    }
}
