/*
 * Runs the second setup step for the point given by evmeRenId, with four payment switchers (card,
 * QR, online and Modul Kassa QR), each backed by its own state holder. On creation it loads site
 * names, then product items, then bank accounts and Modul Kassa retail points together. That last
 * load resets the holders and saves a snapshot of them in startState. The public setters change a
 * holder and republish PaymentMethodsState. startPayment validates, queues one plug or disable
 * request for each switcher that differs from startState, runs them as one zip and emits
 * PaymentSucceeded or Reset.
 */
package welrera.ru.commonapp.ui.sytavel.viewmodel

import app.acquiring.AcquiringState
import app.acquiring.AcquiringStatement
import app.acquiring.BankAccountState
import app.acquiring.ContactsState
import app.acquiring.PaymentMethodsSwitchersState
import app.acquiring.SytaVelProductItemPresentation
import app.acquiring.EvmeRenState
import app.acquiring.toProductItemPresentation
import app.analytics6.CommandListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.EvmeRenApi
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dto.BankAccountData
import dto.ModulKassaEvmeRenDto
import dto.PointAttributesRequest
import dto.EvmeRenIdRequest
import app.analytics.events.PaymentMethodsCheckedEvent
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import logging.warnThrowable
import logging.warnThrowableMessage
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.sytavel.secondstep.PaymentScreenState
import welrera.ru.commonapp.ui.sytavel.secondstep.PaymentType
import welrera.ru.commonapp.ui.sytavel.secondstep.PlugPaymentEvent
import welrera.ru.commonapp.ui.sytavel.secondstep.SelectableModulKassaEvmeRen
import welrera.ru.commonapp.ui.sytavel.secondstep.toSelectableEvmeRen
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import payment.model.PaymentResult
import switcher.SwitcherMode
import switcher.SwitcherModeResolver

/**
 * evmeRenId comes from the assisted factory and goes into every plug and disable request body;
 * registrationService holds the chosen card and QR accounts that selectAcquiringAccount and
 * selectQrAccount read back.
 */
class SytavelSecondStepViewModel @AssistedInject constructor(
    private val sytaVelInteractor: EvmeRenApi,
    private val analyticsTracker: CommandListener,
    private val registrationService: PayViewModel,
    @Assisted("evmeRenId") private val evmeRenId: String,
) : BaseViewModel<PlugPaymentEvent, PaymentScreenState>() {

    /**
     * Plug and disable calls queued by the add*Request methods; startPayment zips them and clears
     * the list on both success and error, so each attempt rebuilds it.
     */
    private val paymentRequests = mutableListOf<Single<*>>()
    /**
     * Holds only the four supported codes and supplies the enable and disable URLs for the request
     * builders.
     */
    private var paymentMethods: List<SytaVelProductItemPresentation> = emptyList()
    private var retailPoints: List<SelectableModulKassaEvmeRen> = emptyList()
    /**
     * Methods being switched on in the current startPayment attempt; feeds analytics and the
     * statements in navigateToNextStep.
     */
    private val selectedMethods = mutableListOf<PaymentType>()
    /**
     * Site attributes from every retail point's products, passed to the contacts validation; it
     * stays empty until getRetailPoints succeeds.
     */
    private var companiesName: Set<String> = mutableSetOf()

    // Switcher state as loaded from the server, used to detect what the user changed
    private var startState: PaymentMethodsSwitchersState = PaymentMethodsSwitchersState()

    private val byCardState = BankAccountState()
    private val qrState = AcquiringState()
    private val onlineState = ContactsState()
    private val modulKassaState = EvmeRenState()

    /**
     * Company account from the combined load; its main account seeds the card and QR holders and
     * the online request's account_id.
     */
    private var selectedAccount: BankAccountData? = null

    /**
     * Kept apart from the other subscriptions so a repeated load can dispose the previous zip
     * first.
     */
    private var loadingDisposable: Disposable? = null
    /**
     * Once a submit fails validation, this turns on live error updates from the contact setters
     * until a later validation passes or the online switcher is toggled.
     */
    private var hasAttemptedEmailSubmission = false

    init {
        loadRetailPoints()
        loadProductItems()
        updateCallbacks()
        registrationService.load()
    }

    /**
     * A change counts only while online is off or its isEmailValid flag is set; then any switcher
     * differing from startState returns true. Example: card loaded off and now on, with online
     * off, gives true.
     */
    fun hasChanges(): Boolean {
        return (!onlineState.isValid() || onlineState.isEmailValid()) &&
                (
                        startState.isQrChecked != qrState.isLoading ||
                                startState.isCardChecked != byCardState.isSubmittableFlag() ||
                                startState.isOnlineChecked != onlineState.isValid() ||
                                startState.isModulKassaQrChecked != modulKassaState.isSubmittable()
                        )
    }

    /**
     * Needs the Modul Kassa holder to be marked shown by mapPaymentMethods and at least one retail
     * point to be loaded.
     */
    fun hasSelectedEvmeRen() =
        modulKassaState.hasShownStatus() && retailPoints.isNotEmpty()

    private fun loadAccountsAndRetailPoints() {
        // Disposes any earlier account and point load so only one result can write the holders.
        loadingDisposable?.disposeIfNotDisposed()
        loadingDisposable = Single.zip(
            sytaVelInteractor.getCompaniesBankAccount(),
            sytaVelInteractor.getModulKassaRetailPoints(),
            { companiesBankAccountDto, modulKassaRetailPoints -> companiesBankAccountDto to modulKassaRetailPoints }
        ).applySingleSchedulers()
            .subscribe({
                selectedAccount = it.first.data
                applyRetailPoints(it.second)
                applyMethodStates()
                // startState must be taken after applyMethodStates so it reflects the reset
                // holders; every later comparison and request choice depends on this snapshot.
                startState = createFlags()
                getState().value = PaymentScreenState.InitialLoading(false)
                // Publishes the holders only after InitialLoading(false) has been set.
                publishStateFlags()
            }, {
                getState().value = PaymentScreenState.Idle
                it.printStackTrace()
                warnThrowableMessage(it, "load retail points and bank accounts failed")
            }).addTo()
    }

    /**
     * Resets only the holders whose method the server returned, seeding card and QR with the main
     * account; unknown codes are ignored.
     */
    private fun applyMethodStates() {
        paymentMethods.forEach { method ->
            val primaryAccount = selectedAccount?.main
            when (method.code) {
                PaymentType.BY_CARD -> byCardState.clear(primaryAccount)
                PaymentType.QR -> qrState.resetState(primaryAccount)
                PaymentType.ONLINE -> onlineState.reset()
                PaymentType.MODUL_KASSA_QR -> modulKassaState.clear()
                else -> {}
            }
        }
    }

    private fun loadRetailPoints() {
        // Runs in parallel with the product load and has no effect on its order; on failure the
        // screen goes Idle and companiesName stays empty.
        sytaVelInteractor.getRetailPoints().applySingleSchedulers().subscribe({ retailPoints ->
            companiesName = retailPoints.flatMap { it.products }.mapNotNull { it.attributes?.site }.toMutableSet()
        }, {
            getState().value = PaymentScreenState.Idle
            warnThrowable(it)
        }).also { it.addTo() }
    }

    /**
     * InitialLoading(true) is set on subscribe; the account and point load starts only after
     * methods arrive, because applyMethodStates iterates paymentMethods.
     */
    private fun loadProductItems() {
        sytaVelInteractor.getProductItems().applySingleSchedulers().doOnSubscribe {
            getState().value = PaymentScreenState.InitialLoading(true)
        }.subscribe({ methods ->
            paymentMethods = methods.filter { item ->
                item.code == PaymentType.BY_CARD.code ||
                        item.code == PaymentType.QR.code ||
                        item.code == PaymentType.ONLINE.code ||
                        item.code == PaymentType.MODUL_KASSA_QR.code
            }.map { it.toProductItemPresentation() }
            mapPaymentMethods()
            loadAccountsAndRetailPoints()
        }, {
            getState().value = PaymentScreenState.Idle
            warnThrowable(it)
        }).also { it.addTo() }
    }

    /**
     * Registers the subscription with the base view model through addSubscription.
     */
    private fun Disposable.addTo(): Disposable = also { addSubscription(it) }

    /**
     * Clears any card and QR accounts left in the shared service, so the select methods return
     * early until a new account is stored there.
     */
    private fun updateCallbacks() {
        registrationService.screenState.value?.data?.cardBankAccount = null
        registrationService.screenState.value?.data?.qrBankAccount = null
    }

    private fun createFlags() = PaymentMethodsSwitchersState(
        isCardChecked = byCardState.isSubmittableFlag(),
        isQrChecked = qrState.isLoading,
        isOnlineChecked = onlineState.isValid(),
        isModulKassaQrChecked = modulKassaState.isSubmittable(),
    )

    /**
     * Resolves the switcher mode from the current holders, not from startState.
     */
    fun toReviewModel(): SwitcherMode = SwitcherModeResolver.resolveMode(createFlags())

    /**
     * This and the other plug and disable builders use first on paymentMethods, so they throw
     * NoSuchElementException if the server did not return that code.
     */
    private fun plugCardPayment(attributes: Map<String, String>) =
        sytaVelInteractor.plugCardPay(
            paymentMethods.first { it.code == PaymentType.BY_CARD }.enableUrl,
            PointAttributesRequest(evmeRenId, attributes)
        ).applySingleSchedulers()

    private fun plugQrPayment(attributes: Map<String, String>) =
        sytaVelInteractor.plugQrPay(
            paymentMethods.first { it.code == PaymentType.QR }.enableUrl,
            PointAttributesRequest(evmeRenId, attributes)
        ).applySingleSchedulers()

    private fun plugModulKassaQrPayment(attributes: Map<String, String>) =
        sytaVelInteractor.pluqModulKassaQrPay(
            paymentMethods.first { it.code == PaymentType.MODUL_KASSA_QR }.enableUrl,
            PointAttributesRequest(evmeRenId, attributes)
        ).applySingleSchedulers()

    private fun plugOnlinePayment(attributes: Map<String, String>) =
        sytaVelInteractor.plugInternetAcquiring(
            paymentMethods.first { it.code == PaymentType.ONLINE }.enableUrl,
            PointAttributesRequest(evmeRenId, attributes)
        ).applySingleSchedulers()

    private fun disableCardPayment() =
        sytaVelInteractor.disableCardPay(
            paymentMethods.first { it.code == PaymentType.BY_CARD }.disableUrl,
            EvmeRenIdRequest(evmeRenId)
        ).applySingleSchedulers()

    private fun disableQrPayment() =
        sytaVelInteractor.disableQrPay(
            paymentMethods.first { it.code == PaymentType.QR }.disableUrl,
            EvmeRenIdRequest(evmeRenId)
        ).applySingleSchedulers()

    /**
     * Unlike the other disable calls, this one sends the full attribute map instead of just the
     * id.
     */
    private fun disableModulKassaQrPayment(attributes: Map<String, String>) =
        sytaVelInteractor.disableModulKassaQrPay(
            paymentMethods.first { it.code == PaymentType.MODUL_KASSA_QR }.disableUrl,
            PointAttributesRequest(evmeRenId, attributes)
        ).applySingleSchedulers()

    private fun disableOnlinePayment() =
        sytaVelInteractor.disableInternetAcquiring(
            paymentMethods.first { it.code == PaymentType.ONLINE }.disableUrl,
            EvmeRenIdRequest(evmeRenId)
        ).applySingleSchedulers()


    /**
     * Enabling queues a plug request only when the card holder has an account id; without one,
     * nothing is queued and the card is not counted as selected. Disabling needs no account.
     */
    private fun addCardRequest() {
        val newState = byCardState.isSubmittableFlag() != startState.isCardChecked
        if (byCardState.isSubmittableFlag() && newState) {
            byCardState.getBankAccountData()?.id?.let { accountId ->
                selectedMethods.add(PaymentType.BY_CARD)
                paymentRequests.add(this.plugCardPayment(mapOf("account_id" to accountId)))
            }
        } else if (!byCardState.isSubmittableFlag() && newState) {
            paymentRequests.add(this.disableCardPayment())
        }
    }

    private fun addQrRequest() {
        // The QR switcher's on state is read from qrState.isLoading, which setQrEnabled writes.
        val newState = qrState.isLoading != startState.isQrChecked
        if (qrState.isLoading && newState) {
            qrState.bankAccountData?.id?.let { accountId ->
                selectedMethods.add(PaymentType.QR)
                paymentRequests.add(this.plugQrPayment(mapOf("account_id" to accountId)))
            }
        } else if (!qrState.isLoading && newState) {
            paymentRequests.add(this.disableQrPayment())
        }
    }

    private fun addModulKassaRequest() {
        val newState = modulKassaState.isSubmittable() != startState.isModulKassaQrChecked
        // With no point chosen, the id is sent as an empty string; validateState blocks enabling
        // in that case, but a disable request can still carry it.
        val modulKassaId = modulKassaState.getEvmeRen()?.id.orEmpty()
        val attributes = mapOf(
            "allow_agents_refunds" to "true",
            "allow_agents_share_information" to "true",
            "modulkassa_id" to modulKassaId
        )
        if (modulKassaState.isSubmittable() && newState) {
            selectedMethods.add(PaymentType.MODUL_KASSA_QR)
            paymentRequests.add(this.plugModulKassaQrPayment(attributes))
        } else if (!modulKassaState.isSubmittable() && newState) {
            paymentRequests.add(this.disableModulKassaQrPayment(attributes))
        }
    }

    private fun addOnlineRequest() {
        val stateChanged = onlineState.isValid() != startState.isOnlineChecked
        when {
            onlineState.isValid() && stateChanged -> {
                selectedMethods.add(PaymentType.ONLINE)
                // account_id is the company's main account, not the account chosen for card or QR,
                // and is empty when the accounts did not load.
                val attributes = mapOf(
                    "account_id" to (selectedAccount?.main?.id ?: ""),
                    "email" to onlineState.getEmail(),
                    "phone" to onlineState.getPhone(),
                    "region_list" to "[\"Россия\"]",
                    "site" to onlineState.getWebsite(),
                    "allow_agents_refunds" to "true",
                    "allow_agents_share_information" to "true",
                )
                paymentRequests.add(this.plugOnlinePayment(attributes))
            }
            !onlineState.isValid() && stateChanged -> {
                paymentRequests.add(this.disableOnlinePayment())
            }
        }
    }

    private fun showValidationError() {
        // Does nothing until a submit has failed, so typing before the first submit shows no
        // errors; the Modul Kassa part of the error state is left null here.
        if (!hasAttemptedEmailSubmission) return
        getState().value = PaymentScreenState.ValidationError(contactsValidation(), null)
    }

    private fun validateState(): Boolean {
        val onlineValidation = contactsValidation()
        val evmeRenValidation = modulKassaState.createValidationState()

        // Errors apply only to switched-on methods. Example: online off with an invalid email
        // passes, while Modul Kassa on with no point chosen fails.
        val hasErrors = (onlineState.isValid() && !onlineValidation.isValid()) ||
                (modulKassaState.isSubmittable() && !evmeRenValidation.isEvmeRenFilled())

        if (hasErrors) {
            getState().value = PaymentScreenState.ValidationError(
                onlineValidation,
                evmeRenValidation
            )
        }

        // A passing validation resets the flag, which stops live error updates.
        hasAttemptedEmailSubmission = hasErrors
        return !hasErrors
    }

    /**
     * Validates the online contacts against the known site names in companiesName.
     */
    private fun contactsValidation() = onlineState.validate(companiesName)

    /**
     * Runs before the requests finish, so an event is sent for every queued enable even if its
     * request later fails.
     */
    private fun trackSelectedMethods() {
        selectedMethods.forEach { method ->
            getPaymentMethodsCheckedEvent(method)?.let {
                analyticsTracker.onCommand(PaymentMethodsCheckedEvent(it))
            }
        }
    }

    /**
     * Any other code maps to null, which trackSelectedMethods skips.
     */
    private fun getPaymentMethodsCheckedEvent(method: PaymentType) = when (method) {
        PaymentType.BY_CARD -> PaymentMethodsCheckedEvent.PaymentMethod.ACQUIRING
        PaymentType.QR -> PaymentMethodsCheckedEvent.PaymentMethod.QR
        PaymentType.ONLINE -> PaymentMethodsCheckedEvent.PaymentMethod.ONLINE_PAYMENT
        PaymentType.MODUL_KASSA_QR -> PaymentMethodsCheckedEvent.PaymentMethod.MODUL_KASSA_QR_PAYMENT
        else -> null
    }


    /**
     * Converts the loaded points through toSelectableEvmeRen.
     */
    private fun mapRetailPoints(source: List<ModulKassaEvmeRenDto>): List<SelectableModulKassaEvmeRen> =
        source.map { it.toSelectableEvmeRen() }


    /**
     * Marks the holder shown for each method the server returned; hasSelectedEvmeRen relies on the
     * Modul Kassa mark.
     */
    private fun mapPaymentMethods() {
        paymentMethods.forEach {
            when (it.code) {
                PaymentType.BY_CARD -> byCardState.markStatusShown()
                PaymentType.QR -> qrState.markFinished()
                PaymentType.ONLINE -> onlineState.markStatusShown()
                PaymentType.MODUL_KASSA_QR -> modulKassaState.markStatusShown()
                else -> {}
            }
        }
    }

    private fun applyRetailPoints(source: List<ModulKassaEvmeRenDto>) {
        retailPoints = mapRetailPoints(source)
    }

    private fun navigateToNextStep(paymentRequestId: String?) {
        when {
            hasNoMethods() -> sendEvent(PlugPaymentEvent.Reset)

            else -> {
                // Example: card and online both being enabled, with request id "r1", give
                // TradeAcquiring("r1") and InternetAcquiring(null). A card-only enable with a null
                // id gives an empty set.
                val statements = buildSet {
                    if (paymentRequestId != null && selectedMethods.contains(PaymentType.BY_CARD)) {
                        add(AcquiringStatement.TradeAcquiring(paymentRequestId))
                    }
                    if (selectedMethods.contains(PaymentType.ONLINE)) {
                        add(AcquiringStatement.InternetAcquiring(null))
                    }
                }
                sendEvent(
                    PlugPaymentEvent.PaymentSucceeded(
                        evmeRenId,
                        statements
                    )
                )
            }
        }
    }

    // True when Modul Kassa QR is the only enabled payment method
    private fun hasNoMethods(): Boolean {
        // Reads the live switchers, not selectedMethods, so Modul Kassa left on from the start
        // with the other three off still leads to Reset.
        return modulKassaState.isSubmittable() &&
                !qrState.isLoading &&
                !byCardState.isSubmittableFlag() &&
                !onlineState.isValid()
    }

    private fun publishStateFlags() {
        getState().value = PaymentScreenState.PaymentMethodsState(
            cardPaymentMethod = byCardState,
            qrCodePaymentMethod = qrState,
            onlinePaymentMethod = onlineState,
            modulKassaQrPaymentMethod = modulKassaState,
        )
    }

    /**
     * Each contact setter re-runs validation only after a failed submit; the Website and Phone
     * setters below follow the same rule.
     */
    fun setEmail(newEmail: String) {
        onlineState.setEmail(newEmail)
        showValidationError()
    }

    fun setPhone(newPhone: String) {
        onlineState.setPhone(newPhone)
        showValidationError()
    }

    fun setWebsite(newWebsite: String) {
        onlineState.setWebsite(newWebsite)
        showValidationError()
    }

    fun selectEvmeRen(selectedModulKassaEvmeRen: SelectableModulKassaEvmeRen) {
        modulKassaState.setEvmeRen(selectedModulKassaEvmeRen)
        // Marks exactly the points whose id matches as selected and clears the flag on all others.
        retailPoints = retailPoints.map { item ->
            item.copy(isSelected = item.id == selectedModulKassaEvmeRen.id)
        }
        publishStateFlags()
    }

    fun startPayment() {
        if (!validateState()) return

        // selectedMethods is rebuilt on every attempt, while paymentRequests is emptied only in
        // the zip callbacks.
        selectedMethods.clear()
        addCardRequest()
        addQrRequest()
        addOnlineRequest()
        addModulKassaRequest()
        trackSelectedMethods()
        // The requests run together, and the whole zip fails as soon as any one of them fails.
        Single.zip(paymentRequests) { values -> values }
            .applySingleSchedulers()
            .doOnSubscribe {
                getState().value = PaymentScreenState.EnableOrDisablePaymentMethodLoading(true)
            }.subscribe({ results ->
                paymentRequests.clear()
                // Takes the id from the first PaymentResult among the results, if any;
                // navigateToNextStep uses it only when the card was enabled.
                val paymentResult = results.filterIsInstance<PaymentResult>().firstOrNull()
                val requestId = paymentResult?.response?.data?.id
                navigateToNextStep(requestId)
            }, {
                paymentRequests.clear()
                getState().value = PaymentScreenState.Idle
                it.printStackTrace()
            }).addTo()
    }

    fun selectAcquiringAccount() {
        // Returns without republishing when the shared service holds no card account.
        val account = registrationService.screenState.value?.data?.cardBankAccount ?: return
        byCardState.setBankAccountData(account)
        publishStateFlags()
    }

    fun selectQrAccount() {
        val account = registrationService.screenState.value?.data?.qrBankAccount ?: return
        qrState.setAccountData(account)
        publishStateFlags()
    }

    fun setByCardEnabled(isEnabled: Boolean) {
        byCardState.setSubmittable(isEnabled)
        publishStateFlags()
    }

    fun setModulKassaEnabled(isEnabled: Boolean) {
        modulKassaState.setSubmittable(isEnabled)
        publishStateFlags()
    }

    fun setOnlineEnabled(isEnabled: Boolean) {
        // Toggling online clears the submit-attempt flag, so contact errors stop updating live
        // until the next failed submit.
        hasAttemptedEmailSubmission = false
        onlineState.setSubmittable(isEnabled)
        publishStateFlags()
    }

    fun setQrEnabled(isEnabled: Boolean) {
        // The QR switcher is stored in isLoading; it has no separate enabled field here.
        qrState.isLoading = isEnabled
        publishStateFlags()
    }

    fun setOnlineAgreed(isAgreed: Boolean) {
        onlineState.setEmailValid(isAgreed)
        publishStateFlags()
    }

    fun getRetailPoints() = retailPoints

    override fun onCleared() {
        super.onCleared()
        // Disposes the load zip explicitly and then clears the shared registration service.
        loadingDisposable.disposeIfNotDisposed()
        registrationService.clear()
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            @Assisted("evmeRenId")
            evmeRenId: String,
        ): SytavelSecondStepViewModel
    }

    companion object {
        /**
         * The factory ignores modelClass and casts unchecked, so it must only be used to request
         * SytavelSecondStepViewModel.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            evmeRenId: String,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(evmeRenId) as T
        }
    }
}
