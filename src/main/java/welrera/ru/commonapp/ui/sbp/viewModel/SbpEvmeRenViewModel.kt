/*
 * Runs a registration form for SBP points: the first read of formState loads registration info
 * through TapToGoApi, and the form data, validation flags and load status all live in one
 * EvmeRenRegistrationViewState inside formStateData. Setters change that data in place and clear
 * their own validation flags. submitRegistration checks the whole form, builds a NewEvmeRen, sends
 * it, and reports the result once through evmeRenEvents. Address suggestions use a separate
 * LiveData. Every Rx subscription goes into one CompositeDisposable, which onCleared clears.
 */
package welrera.ru.commonapp.ui.sbp.viewModel

import app.address.state.AddressState
import app.analytics6.CommandListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.AddressApi
import app.api.TapToGoApi
import io.reactivex.disposables.CompositeDisposable
import logging.warnThrowableMessage
import welrera.ru.baseComponent.mvvm.SingleEventLiveData
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import analytics.qrpay.SentForRegistrationEvent
import analytics.qrpay.SentForRegistrationEvent.RequestType
import analytics.qrpay.StartedRegistrationEvent
import app.evmeren.registration.RegistrationInfoState
import app.evmeren.registration.RegistrationResult
import app.evmeren.registration.EvmeRenRegistrationData
import app.evmeren.registration.EvmeRenRegistrationViewState
import app.evmeren.registration.EvmeRenValidation
import app.retail.NewEvmeRen
import app.retail.RegisteredEvmeRen
import app.retail.RegisteredEvmeRenStatus
import app.retail.EvmeRen
import app.retail.EvmeRenRegistrationInfo
import app.retail.EvmeRenStatusType
import app.retail.SbpBankAccount
import app.retail.SbpService
import app.retail.SubCategory
import ru.welrera.core.network.error.ApiError

/**
 * Setters reach formStateData.value through a non-null assertion, so formState must be read before
 * any setter runs; that first read stores the Idle state.
 */
class SbpEvmeRenViewModel(
    private val qrPayInteractor: TapToGoApi,
    private val analyticsTracker: CommandListener,
    private val accountContext: AccountState,
    private val qrPayAddressRemoteDataSource: AddressApi
) : ViewModel() {

    private val addressSuggestionsState = MutableLiveData<AddressState>()

    /**
     * The lazy delegate only hands back the same MutableLiveData, so callers get the mutable type.
     */
    val addressSuggestions by lazy { addressSuggestionsState }

    private val formStateData = MutableLiveData<EvmeRenRegistrationViewState>()

    // The first access to the form state triggers the initial loading
    val formState: LiveData<EvmeRenRegistrationViewState> by lazy {
        onInitialize()
        formStateData
    }

    /**
     * Receives the submission results only: Idle after a failed validation, RegistrationSucceeded
     * or RegistrationFailed.
     */
    private val evmeRenEventsSource = SingleEventLiveData<RegistrationResult>()

    val evmeRenEvents: LiveData<RegistrationResult>
        get() = evmeRenEventsSource

    /**
     * The start event is tracked only when an account is selected and hasRegistrationRequests is
     * exactly false; a null sbp skips it. On first access the state is still empty, so the load
     * always starts.
     */
    private fun onInitialize() {
        if (accountContext.getSelectedAccountInfo() != null) {
            val wasSbpRequested = accountContext.getSelectedAccountInfo()?.sbp?.hasRegistrationRequests
            if (wasSbpRequested == false) {
                analyticsTracker.track(StartedRegistrationEvent())
            }
        }

        if (formStateData.value?.registrationInfo == null) {
            loadRegistrationInfo()
        }
    }

    private val disposables = CompositeDisposable()

    private fun emitEvent(event: RegistrationResult) {
        evmeRenEventsSource.value = event
    }

    /**
     * When the LiveData is empty, the block starts from a default EvmeRenRegistrationViewState, so
     * the first loadRegistrationInfo call creates the state with status Idle.
     */
    private inline fun MutableLiveData<EvmeRenRegistrationViewState>.updateState(block: EvmeRenRegistrationViewState.() -> EvmeRenRegistrationViewState) {
        value = block(value ?: EvmeRenRegistrationViewState())
    }

    /**
     * The also calls change the current data and validation objects in place and return them, and
     * copy then publishes a new state that holds those objects. The validation lookup throws if no
     * state has been stored yet.
     */
    private inline fun MutableLiveData<EvmeRenRegistrationViewState>.updateFormState(
        changeBlock: EvmeRenRegistrationData.() -> Unit,
        validateBlock: EvmeRenValidation.() -> Unit
    ) {
        updateState {
            val newData = data.also(changeBlock)
            val newErrors = formStateData.value!!.dataValidationState.also(validateBlock)

            copy(data = newData, dataValidationState = newErrors)
        }
    }

    /**
     * A missing point counts as both not selected and empty address, because isNullOrEmpty on null
     * is true. Turnover may be null only for INTERNET_ACQUIRING points; for any other type, or
     * with no point, a null turnover is an error.
     */
    private fun validateForm(data: EvmeRenRegistrationData): EvmeRenValidation {
        val evmeRen = data.evmeRen
        val merchantCode = data.category
        val monthlyTurnover = data.monthlyTurnover

        val pointNotSelected = evmeRen == null
        val pointEmptyAddress = evmeRen?.address.isNullOrEmpty()
        val codeNotSelected = merchantCode == null
        val turnoverEmpty =
            monthlyTurnover == null && evmeRen?.type != SbpService.INTERNET_ACQUIRING
        val bankAccountNotSelected = data.bankAccount == null

        return EvmeRenValidation(
            pointNotSelected = pointNotSelected,
            pointEmptyAddress = pointEmptyAddress,
            codeNotSelected = codeNotSelected,
            turnoverEmpty = turnoverEmpty,
            bankAccountNotSelected = bankAccountNotSelected
        )
    }

    /**
     * Builds the record passed on after a successful submit: the request id returned by
     * createEvmeRen goes in the first positional argument, the id and merchantId fields stay
     * empty, and the status is PROCESSING.
     */
    private fun createRequest(
        id: String,
        createRequest: NewEvmeRen
    ) = RegisteredEvmeRen(
        id,
        bankAccount = createRequest.bankAccount,
        id = "",
        name = createRequest.name,
        address = createRequest.address,
        type = createRequest.type,
        hasQrCodeStatic = false,
        siteUrl = null,
        merchantCategoryCode = createRequest.category,
        status = RegisteredEvmeRenStatus(
            type = EvmeRenStatusType.PROCESSING
        ),
        device = null,
        connections = emptyList(),
        canConnectLorriRio = createRequest.connectLorriRio,
        merchantId = ""
    )

    /**
     * For the IsNotCompanySigner exception type the default text is shown instead of the friendly
     * message; a null message becomes an empty string. Status returns to Initial, replacing Ready
     * set just before by the submit error path.
     */
    private fun showApiError(error: Throwable) {
        val apiError = ApiError.create(error)

        val message = if (apiError.exceptionType == "IsNotCompanySigner") {
            apiError.defaultText
        } else {
            apiError.userFriendlyMessage
        }

        formStateData.updateState { copy(status = RegistrationInfoState.Initial) }
        emitEvent(RegistrationResult.RegistrationFailed(message ?: ""))
    }

    /**
     * Public so the screen can retry after FailedToLoadRegistrationInfo. Status is Idle while
     * loading, and success hands the info to onRegistrationInfoLoaded, which sets Initial.
     */
    fun loadRegistrationInfo() {
        formStateData.updateState { copy(status = RegistrationInfoState.Idle) }
        disposables.add(
            qrPayInteractor.getNewRegistration()
                .applySingleSchedulers()
                .subscribe(
                    { onRegistrationInfoLoaded(it) },
                    {
                        warnThrowableMessage(this, it, "loadRegistrationInfo failed")
                        formStateData.updateState { copy(status = RegistrationInfoState.FailedToLoadRegistrationInfo(it)) }
                    }
                )
        )
    }


    /**
     * Validation errors are stored first so the form can show them; an invalid form emits Idle and
     * sends nothing.
     */
    fun submitRegistration() {
        val formErrors = validateForm(formStateData.value!!.data)
        formStateData.updateState { copy(dataValidationState = formErrors) }
        if (!formErrors.isValid) {
            emitEvent(RegistrationResult.Idle)
            return
        }

        // The non-null assertions below rely on validation having just passed. Turnover can be
        // null here only for INTERNET_ACQUIRING points and is sent as 0.0.
        val formData = formState.value!!.data
        val evmeRen = formData.evmeRen

        val data = NewEvmeRen(
            bankAccount = formData.bankAccount!!,
            category = formData.category!!,
            id = evmeRen!!.id,
            name = evmeRen.name,
            address = evmeRen.address!!,
            type = evmeRen.type,
            monthlyTurnover = formData.monthlyTurnover ?: 0.0,
            connectInternetAcquiring = formData.connectInternetAcquiring,
            connectModulKassa = formData.connectModulKassa,
            connectLorriRio = formData.connectLorriRio,
            allowAgentsRefunds = formData.allowAgentsRefunds,
            allowAgentsShareInformation = formData.allowAgentsShareInformation
        )

        // Loading lasts until the request ends: success moves to Registering, failure to Ready and
        // then Initial through showApiError.
        formStateData.updateState { copy(status = RegistrationInfoState.Loading) }
        disposables.add(
            qrPayInteractor.createEvmeRen(data)
                .applySingleSchedulers()
                .subscribe(
                    { requestId ->
                        val requestType = when {
                            // When both services are requested the type is Both. A LorriRio-only
                            // request maps to None.
                            data.connectInternetAcquiring && data.connectModulKassa -> RequestType.Both
                            // For example, internet acquiring on and cash box off gives IE; cash
                            // box alone gives CashBox.
                            data.connectInternetAcquiring -> RequestType.IE
                            data.connectModulKassa -> RequestType.CashBox
                            else -> RequestType.None
                        }
                        analyticsTracker.track(SentForRegistrationEvent(requestType))

                        formStateData.updateState { copy(status = RegistrationInfoState.Registering) }
                        val tapToGoRequest = createRequest(requestId, data)
                        emitEvent(RegistrationResult.RegistrationSucceeded(tapToGoRequest))
                    },
                    {
                        // The throwable is printed and then turned into a RegistrationFailed
                        // event.
                        it.printStackTrace()
                        formStateData.updateState { copy(status = RegistrationInfoState.Ready) }
                        showApiError(it)
                    }
                )
        )
    }

    /**
     * Choosing an account clears its validation error at once, without revalidating the whole
     * form.
     */
    fun setSbpBankAccount(sbpBankAccount: SbpBankAccount) {
        formStateData.updateFormState(
            {
                bankAccount = sbpBankAccount
            },
            {
                bankAccountNotSelected = false
            }
        )
    }

    /**
     * Clears only the category error; other flags keep their last value.
     */
    fun setMerchantCategoryCode(merchantCategoryCode: SubCategory) {
        formStateData.updateFormState(
            {
                category = merchantCategoryCode
            },
            {
                codeNotSelected = false
            }
        )
    }

    /**
     * Both point flags are cleared even if the chosen point has no address; submitRegistration
     * revalidates before sending.
     */
    fun setEvmeRen(selectedEvmeRen: EvmeRen) {
        formStateData.updateFormState(
            {
                evmeRen = selectedEvmeRen
            },
            {
                pointNotSelected = false
                pointEmptyAddress = false
            }
        )
    }

    /**
     * A single available account is preselected only when none is chosen yet; with two or more the
     * choice is left to the user. The bankAccountNotSelected flag is not touched here.
     */
    fun onRegistrationInfoLoaded(info: EvmeRenRegistrationInfo) {
        formStateData.updateState {
            val newData = data.also {
                if (info.availableBankAccounts.size == 1 && it.bankAccount == null) {
                    it.bankAccount = info.availableBankAccounts[0]
                }
            }
            copy(status = RegistrationInfoState.Initial, registrationInfo = info, data = newData)
        }
    }

    /**
     * The informationExchangeNotAgreement flag is set to the same value as the toggle.
     */
    fun setSbpEnabled(enabled: Boolean) {
        formStateData.updateFormState(
            {
                allowAgentsShareInformation = enabled
            },
            {
                informationExchangeNotAgreement = enabled
            }
        )
    }

    /**
     * Validation flags are left unchanged.
     */
    fun setIntegrationEnabled(enabled: Boolean) {
        formStateData.updateFormState(
            {
                connectInternetAcquiring = enabled
                // LorriRio is mutually exclusive with internet acquiring and the cash box. Turning
                // either on clears LorriRio, but turning them off does not restore it.
                if (connectInternetAcquiring) {
                    connectLorriRio = false
                }
            },
            {}
        )
    }

    /**
     * Turning the cash box on clears LorriRio; turning it off leaves LorriRio as it is.
     */
    fun setModulKassaEnabled(enabled: Boolean) {
        formStateData.updateFormState(
            {
                connectModulKassa = enabled
                if (connectModulKassa) {
                    connectLorriRio = false
                }
            },
            {}
        )
    }

    /**
     * The refundsNotAgreement flag takes the same value as allowAgentsRefunds.
     */
    fun setAcquiringEnabled(enabled: Boolean) {
        formStateData.updateFormState(
            {
                allowAgentsRefunds = enabled
            },
            {
                refundsNotAgreement = enabled
            }
        )
    }

    /**
     * Turning LorriRio off does not switch the other two services back on.
     */
    fun setPointFlag(enabled: Boolean) {
        formStateData.updateFormState(
            {
                connectLorriRio = enabled
                // Turning LorriRio on clears both internet acquiring and the cash box.
                if (connectLorriRio) {
                    connectModulKassa = false
                    connectInternetAcquiring = false
                }
            },
            {}
        )
    }

    /**
     * Clearing disposes the pending load, submit and suggestion requests, so their callbacks no
     * longer write to this ViewModel's state.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * With no point selected the point stays null, but the empty-address flag is still set from
     * the text; "   " trims to empty and sets it true.
     */
    fun setAddress(address: String) {
        formStateData.updateFormState(
            {
                val updatedPoint = evmeRen?.copy(address = address)

                evmeRen = updatedPoint
            },

            {
                pointEmptyAddress = address.trim().isEmpty()
            }
        )
    }

    /**
     * The point is read before the update so its type decides the flag. "1500" gives 1500.0 and no
     * error; "12,5" does not parse, so the turnover becomes null and is an error unless the point
     * is INTERNET_ACQUIRING.
     */
    fun setTurnover(turnover: String) {
        val evmeRen = formStateData.value?.data?.evmeRen

        formStateData.updateFormState(
            {
                val billingAmount = turnover.toDoubleOrNull()

                this.monthlyTurnover = billingAmount
            },
            {
                turnoverEmpty =
                    turnover.toDoubleOrNull() == null && evmeRen?.type != SbpService.INTERNET_ACQUIRING
            }
        )
    }

    fun resetState() {
        // The bank account, the LorriRio flag, the registration info and the validation flags are
        // kept. The two agreement flags go back to true.
        formStateData.updateState {
            copy(
                status = RegistrationInfoState.Initial,
                data = data.copy(
                    evmeRen = null,
                    category = null,
                    monthlyTurnover = null,
                    connectModulKassa = false,
                    allowAgentsShareInformation = true,
                    connectInternetAcquiring = false,
                    allowAgentsRefunds = true
                )
            )
        }
    }

    /**
     * The selected QR_PAY point is renamed in place only when oldName is not blank and matches its
     * current name. Otherwise a new QR_PAY point with a null id and the registration info address
     * replaces the selection; a null oldName always takes this path.
     */
    fun updateEvmeRenName(newName: String, oldName: String?) {
        val formState = formState.value!!
        val evmeRen = formState.data.evmeRen
        if (!oldName.isNullOrBlank() && evmeRen != null && evmeRen.type == SbpService.QR_PAY && evmeRen.name == oldName) {
            setEvmeRen(evmeRen.copy(name = newName))
        } else {
            val type = SbpService.QR_PAY
            val address = formState.registrationInfo?.address
            setEvmeRen(EvmeRen(null, newName, address, type))
        }
    }

    /**
     * Hidden is set first to drop old suggestions. Inputs shorter than four characters, such as
     * "abc", give Empty without a request; a failed request hides the list.
     */
    fun requestAddressSuggestions(address: String) {
        addressSuggestionsState.value = AddressState.Hidden
        if (address.length < 4) {
            addressSuggestionsState.value = AddressState.Empty
        } else {
            disposables.add(
                qrPayAddressRemoteDataSource.suggestAddresses(address)
                    .applySingleSchedulers()
                    .subscribe(
                        { suggestions ->
                            addressSuggestionsState.value =
                                AddressState.ShowAddress(suggestions.map { it.fullAddress })
                        },
                        { addressSuggestionsState.value = AddressState.Hidden }
                    )
            )
        }
    }
}
