/*
 * Drives a settings screen that switches four payment methods (card, QR, online and ModulKassa QR)
 * on or off for the retail point evmeRenId. The init block starts loading retail points, product
 * items and the company name, and subscribes to comet events; the product items then chain into
 * loadData, which fills the four state holders and snapshots them into switchersState. User
 * setters change the holders and publish PaymentScreenState values. saveSettings compares each
 * holder with the snapshot, queues enable or disable requests and runs them together. Comet
 * product-update events remove the changed methods one by one, and when none remain the screen
 * navigates and reloads.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods

import app.acquiring.AcquiringState
import app.acquiring.BankAccountState
import app.acquiring.ContactsState
import app.acquiring.PaymentMethodsSwitchersState
import app.acquiring.SytaVelProductItemPresentation
import app.acquiring.SytaVelProductPresentation
import app.acquiring.EvmeRenState
import app.acquiring.toProductItemPresentation
import app.acquiring.toProductPresentation
import app.analytics.events.PaymentMethodsCheckedEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.comet.OperationSource
import app.comet.ProductUpdateResponse
import app.comet.ProductUpdateResult
import dto.BankAccountData
import dto.ModulKassaEvmeRenDto
import dto.SytaVelProduct
import dto.PointAttributesRequest
import dto.EvmeRenIdRequest
import app.api.EvmeRenApi
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import logging.warnFormat
import logging.warnThrowable
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.commonapp.ui.sytavel.secondstep.PaymentScreenState
import welrera.ru.commonapp.ui.sytavel.secondstep.PaymentType
import welrera.ru.commonapp.ui.sytavel.secondstep.SelectableModulKassaEvmeRen
import welrera.ru.commonapp.ui.sytavel.secondstep.toSelectableEvmeRen
import welrera.ru.commonapp.ui.sytavel.viewmodel.PayViewModel
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import payment.model.DisablePaymentMethodResponse
import payment.model.SytaVelRequestResponse
import payment.model.PaymentResult
import switcher.SwitcherMode
import switcher.SwitcherModeResolver
import app.analytics6.CommandListener

/**
 * evmeRenId goes into every enable or disable request body and into getEvmeRen, and
 * registrationService supplies the card and QR bank accounts through its screenState.
 */
class SytaVelSettingsPaymentMethodsViewModel(
    private val sytaVelInteractor: EvmeRenApi,
    private val analyticsTracker: CommandListener,
    private val baseData: UserSettings,
    private val registrationService: PayViewModel,
    private val evmeRenId: String,
    private val cometService: OperationSource
) : BaseViewModel<PaymentMethodsDestination, PaymentScreenState>() {

    /**
     * Because && binds tighter than ||, the shown-status check counts only when ModulKassa retail
     * points exist, while an enabled, in-progress, failed or rejected state is enough on its own;
     * shown status with an empty point list and no other state gives false.
     */
    fun hasConfigurableMethods(): Boolean {

        return mKassaQr.hasShownStatus() && modulKassaRetailPoints.isNotEmpty() ||
                mKassaQr.isEnabled() ||
                mKassaQr.isInProgress() ||
                mKassaQr.isFailed() ||
                mKassaQr.isRejected()

    }


    /**
     * provideFactory uses this to build the view model with an evmeRenId known only at runtime.
     */
    interface AssistedFactory {
        fun create(evmeRenId: String): SytaVelSettingsPaymentMethodsViewModel
    }


    /**
     * The submittable flag is what handleModulKassaQr compares against the snapshot when saving.
     */
    fun setModulKassaEnabled(enabled: Boolean) {
        mKassaQr.setSubmittable(enabled)
        emitUiState()
    }

    /**
     * Resolves the current toggles, not the loaded ones, into one SwitcherMode.
     */
    fun buildSummary(): SwitcherMode {
        return SwitcherModeResolver.resolveMode(createSwitchersState())
    }

    /**
     * loadData stores this as switchersState, the baseline for hasChanges and the handle methods;
     * the QR toggle is read from qrStatus.isLoading, which setQrEnabled writes.
     */
    private fun createSwitchersState(): PaymentMethodsSwitchersState {
        return PaymentMethodsSwitchersState(
            isCardChecked = cardModel.isSubmittableFlag(),
            isQrChecked = qrStatus.isLoading,
            isOnlineChecked = onlineStatus.isValid(),
            isModulKassaQrChecked = mKassaQr.isSubmittable()
        )
    }


    /**
     * Does nothing and emits nothing when the shared state, its data or the card account is null;
     * init sets this field to null, so only an account written afterwards is used.
     */
    fun selectCardAccount() {
        registrationService.screenState.value?.data?.cardBankAccount?.let { account ->
            cardModel.setBankAccountData(account)
            emitUiState()
        }
    }

    /**
     * Stores the pick and rebuilds the list so only the item with the matching id is selected: for
     * ids a, b, c, picking b gives false, true, false; an id not in the list leaves none selected.
     */
    fun selectModulKassaEvmeRen(selectedModulKassaEvmeRen: SelectableModulKassaEvmeRen) {

        mKassaQr.setEvmeRen(selectedModulKassaEvmeRen)

        modulKassaRetailPoints = modulKassaRetailPoints.map {
            it.copy(isSelected = it.id == selectedModulKassaEvmeRen.id)
        }
        emitUiState()
    }

    /**
     * Same rules as selectCardAccount, but for the QR account.
     */
    fun selectQrAccount() {
        registrationService.screenState.value?.data?.qrBankAccount?.let { account ->
            qrStatus.setAccountData(account)
            emitUiState()
        }
    }

    /**
     * Holds loadData's subscription so a new loadData can dispose the previous one before it
     * starts, keeping two loads from writing the holders in either order.
     */
    private var dataDisposable: Disposable? = null
    /**
     * Company bank accounts from loadData: the main account's id is sent when online is enabled,
     * and bankAccounts are matched by id for card and QR; null until the first load succeeds.
     */
    private var payPoint: BankAccountData? = null
    /**
     * Set by handleOnline on each save and read by navigateAfterSave; resetSelection clears it.
     */
    private var shouldOpenRobotStatement = false
    /**
     * Id from the first PaymentResult of a save batch, needed by navigateAfterSave for the
     * statement screen.
     */
    private var pendingAccountId: String? = null
    /**
     * Set when validateForm fails, so later phone, email and website edits redraw errors live;
     * setOnlineEnabled or a passing validation clears it.
     */
    private var shouldForceValidationErrors = false
    /**
     * Filled by the handle methods and zipped by saveSettings; cleared on both outcomes so the
     * next save does not resend requests.
     */
    private val inFlightRequests = ArrayList<Single<*>>()
    /**
     * Only items of the four method types; the enable and disable helpers find their URLs here
     * with first, which throws NoSuchElementException when the type is absent, so they need it
     * present.
     */
    private var availableProducts: List<SytaVelProductItemPresentation> = emptyList()
    /**
     * Choices for the ModulKassa point picker, replaced on each loadData.
     */
    var modulKassaRetailPoints: List<SelectableModulKassaEvmeRen> = emptyList()
        private set
    val companyName: String
        get() = companyNameValue
    private var companyNameValue = ""
    /**
     * Methods whose change was sent and is not yet confirmed by a comet event; insertion-ordered
     * and without duplicates, emptied by removeMethod.
     */
    private val activateMethods = LinkedHashSet<PaymentType>()
    /**
     * Only methods being switched on, read for analytics and navigation.
     */
    private val pendingActivationMethods = ArrayList<PaymentType>()
    /**
     * Snapshot of the toggles as last loaded from the server.
     */
    private var switchersState = PaymentMethodsSwitchersState()
    /**
     * Sites of products on all retail points, passed to online validation; ownSite is removed so
     * the point's own site does not count against it.
     */
    private var productSites: MutableSet<String> = mutableSetOf()
    private var ownSite: String? = null
    /**
     * The four holders are emitted by reference inside PaymentMethodsState, so the UI reads their
     * live values.
     */
    private val cardModel = BankAccountState()
    private val qrStatus = AcquiringState()
    private val onlineStatus = ContactsState()
    private val mKassaQr = EvmeRenState()


    /**
     * The loads run asynchronously; the two assignments after registrationService.load() discard
     * account picks left over in the shared state so the select methods ignore them.
     */
    init {
        loadRetailPoints()
        loadProductItems()
        loadCompanyName()
        subscribeCometEvents()
        registrationService.load()
        registrationService.screenState.value?.data?.cardBankAccount = null
        registrationService.screenState.value?.data?.qrBankAccount = null
    }

    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            evmeRenId: String
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is not checked: whatever T is asked for, the assisted factory's
                    // result is returned cast to T.
                    return assistedFactory.create(evmeRenId) as T
                }
            }
        }
    }



    /**
     * Resets forced validation so errors stay hidden until the next failed save.
     */
    fun setOnlineEnabled(enabled: Boolean) {
        shouldForceValidationErrors = false
        onlineStatus.setSubmittable(enabled)
        emitUiState()
    }

    /**
     * Emits only validation errors, and only after a failed save; no full UI state is sent.
     */
    fun setPhone(phone: String) {
        onlineStatus.setPhone(phone)
        emitValidationErrors()
    }

    fun setWebsite(website: String) {
        onlineStatus.setWebsite(website)
        emitValidationErrors()
    }

    /**
     * The QR toggle lives in qrStatus.isLoading, which the snapshot, hasChanges and handleQr all
     * read.
     */
    fun setQrEnabled(enabled: Boolean) {
        qrStatus.isLoading = enabled
        emitUiState()
    }

    /**
     * Fails when online is on and its validation fails, or ModulKassa QR is on with no point
     * chosen; for example, online on with a bad email returns false, emits ValidationError and
     * sets the force flag.
     */
    private fun validateForm(): Boolean {
        val validation = onlineStatus.validate(productSites)
        val modulKassaValidation = mKassaQr.createValidationState()
        val isValid =
            !(onlineStatus.isValid() && !validation.isValid()) && !(mKassaQr.isSubmittable() && !modulKassaValidation.isEvmeRenFilled())
        if (!isValid) {
            getState().value = PaymentScreenState.ValidationError(validation, modulKassaValidation)
        }
        shouldForceValidationErrors = !isValid
        return isValid
    }

    /**
     * Passes null for the ModulKassa validation, so only online errors are redrawn.
     */
    private fun emitValidationErrors() {
        if (shouldForceValidationErrors) {
            getState().value =
                PaymentScreenState.ValidationError(onlineStatus.validate(productSites), null)
        }
    }

    fun setCardPaymentEnabled(enabled: Boolean) {
        cardModel.setSubmittable(enabled)
        emitUiState()
    }

    fun setEmail(email: String) {
        onlineStatus.setEmail(email)
        emitValidationErrors()
    }

    /**
     * The refund toggle is written through setEmailValid, which isOnlineValid reads back.
     */
    fun setOnlineRefundEnabled(enabled: Boolean) {
        onlineStatus.setEmailValid(enabled)
        emitUiState()
    }


    /**
     * True when online is off, or when it is on and that flag is set.
     */
    fun isOnlineValid() = !onlineStatus.isValid() || onlineStatus.isEmailValid()

    /**
     * The handle calls must run before sendAnalyticsEvents, which reads pendingActivationMethods,
     * and before the zip subscribes to the queued requests.
     */
    fun saveSettings() {
        if (!validateForm()) return

        handleCardPayment()
        handleQr()
        handleOnline()
        handleModulKassaQr()

        sendAnalyticsEvents()

        // The zip waits for every queued request, and one failure fails the whole batch.
        Single.zip(inFlightRequests) { values -> values }
            .applySingleSchedulers()
            .doOnSubscribe {
                getState().value = PaymentScreenState.EnableOrDisablePaymentMethodLoading(true)
            }
            .subscribe(
                {
                    // Success does not navigate here: activateMethods is kept, and comet events
                    // drive navigation and reload through removeMethod.
                    inFlightRequests.clear()

                    // filterIsInstance keeps only values of type PaymentResult, the type
                    // enableCardPayment emits.
                    val paymentResult = it.filterIsInstance<PaymentResult>()

                    pendingAccountId = paymentResult.firstOrNull()?.response?.data?.id

                },
                { throwable ->
                    inFlightRequests.clear()
                    // With the set empty, removeMethod returns early, so late comet events cannot
                    // trigger navigation.
                    activateMethods.clear()
                    resetSelection()
                    getState().value = PaymentScreenState.Idle
                    throwable.printStackTrace()
                }
            )
            .addSubscription()
    }

    /**
     * For example, card loaded on and now switched off gives true; right after loadData every pair
     * matches and this is false.
     */
    fun hasChanges(): Boolean =
        switchersState.isQrChecked != qrStatus.isLoading ||
                switchersState.isCardChecked != cardModel.isSubmittableFlag() ||
                switchersState.isOnlineChecked != onlineStatus.isValid() ||
                switchersState.isModulKassaQrChecked != mKassaQr.isSubmittable()

    /** The confirm button shows while any payment method is shown, by the fragment's own visibility rules. */
    val isConfirmButtonVisible: Boolean
        get() = cardModel.hasShownStatusFlag() || qrStatus.isFinished || onlineStatus.hasShownStatus() || hasConfigurableMethods()

    /** Saving is offered only once a toggle differs from the loaded settings. */
    val isConfirmButtonEnabled: Boolean
        get() = hasChanges()

    /**
     * Other types map to null, and sendAnalyticsEvents skips them.
     */
    private fun PaymentType.toAnalytics() = when (this) {
        PaymentType.BY_CARD -> PaymentMethodsCheckedEvent.PaymentMethod.ACQUIRING
        PaymentType.QR -> PaymentMethodsCheckedEvent.PaymentMethod.QR
        PaymentType.ONLINE -> PaymentMethodsCheckedEvent.PaymentMethod.ONLINE_PAYMENT
        PaymentType.MODUL_KASSA_QR -> PaymentMethodsCheckedEvent.PaymentMethod.MODUL_KASSA_QR_PAYMENT
        else -> null
    }

    /**
     * Each enable helper posts to its product item's enableUrl with evmeRenId and the given
     * attributes.
     */
    private fun enableCardPayment(attributes: Map<String, String>): Single<PaymentResult> {
        return sytaVelInteractor.plugCardPay(
            availableProducts.first { it.code == PaymentType.BY_CARD }.enableUrl,
            PointAttributesRequest(evmeRenId, attributes)
        ).applySingleSchedulers()
    }

    /**
     * Each disable helper posts to disableUrl with only evmeRenId, except the ModulKassa one,
     * which also sends attributes.
     */
    private fun disableCardPayment(): Single<DisablePaymentMethodResponse> {
        return sytaVelInteractor.disableCardPay(
            availableProducts.first { it.code == PaymentType.BY_CARD }.disableUrl,
            EvmeRenIdRequest(evmeRenId)
        ).applySingleSchedulers()
    }

    private fun enableQrPayment(attributes: Map<String, String>): Single<SytaVelRequestResponse> {
        return sytaVelInteractor.plugQrPay(
            availableProducts.first { it.code == PaymentType.QR }.enableUrl,
            PointAttributesRequest(evmeRenId, attributes)
        ).applySingleSchedulers()
    }

    private fun disableQrPayment(): Single<DisablePaymentMethodResponse> {
        return sytaVelInteractor.disableQrPay(
            availableProducts.first { it.code == PaymentType.QR }.disableUrl,
            EvmeRenIdRequest(evmeRenId)
        ).applySingleSchedulers()
    }

    private fun enableOnlineAcquiring(attributes: Map<String, String>): Single<SytaVelRequestResponse> {
        return sytaVelInteractor.plugInternetAcquiring(
            availableProducts.first { it.code == PaymentType.ONLINE }.enableUrl,
            PointAttributesRequest(evmeRenId, attributes)
        ).applySingleSchedulers()
    }

    private fun disableOnlinePayment(): Single<DisablePaymentMethodResponse> {
        return sytaVelInteractor.disableInternetAcquiring(
            availableProducts.first { it.code == PaymentType.ONLINE }.disableUrl,
            EvmeRenIdRequest(evmeRenId)
        ).applySingleSchedulers()
    }

    private fun enableModulKassaQrPayment(attributes: Map<String, String>): Single<SytaVelRequestResponse> {
        return sytaVelInteractor.pluqModulKassaQrPay(
            availableProducts.first { it.code == PaymentType.MODUL_KASSA_QR }.enableUrl,
            PointAttributesRequest(evmeRenId, attributes)
        ).applySingleSchedulers()
    }

    private fun disableModulKassaQrPayment(attributes: Map<String, String>): Single<DisablePaymentMethodResponse> {
        return sytaVelInteractor.disableModulKassaQrPay(
            availableProducts.first { it.code == PaymentType.MODUL_KASSA_QR }.disableUrl,
            PointAttributesRequest(evmeRenId, attributes)
        ).applySingleSchedulers()
    }

    /**
     * When the last pending method is removed, navigation is decided first because it reads
     * pendingActivationMethods, pendingAccountId and shouldOpenRobotStatement, which
     * resetSelection then clears; loadData(false) ends the save loading.
     */
    private fun removeMethod(c: PaymentType) {
        if (activateMethods.isEmpty()) return
        activateMethods.remove(c)

        if (activateMethods.isEmpty()) {
            navigateAfterSave()
            loadData(false)
            resetSelection()
        }
    }

    private fun resetSelection() {
        pendingActivationMethods.clear()
        shouldOpenRobotStatement = false
        pendingAccountId = null
    }

    /**
     * One event per method being switched on; disabling sends none.
     */
    private fun sendAnalyticsEvents() {
        pendingActivationMethods.forEach { paymentType ->
            paymentType.toAnalytics()?.let { analyticsTracker.onCommand(PaymentMethodsCheckedEvent(it)) }
        }
    }

    /**
     * Card enable with a known account id opens the statement screen; card enable without an id
     * does nothing; otherwise Back is sent only when shouldOpenRobotStatement is set.
     */
    private fun navigateAfterSave() {
        if (pendingActivationMethods.contains(PaymentType.BY_CARD)) {
            pendingAccountId?.let {
                sendEvent(
                    PaymentMethodsDestination.ShowTradeAcquiringStatementScreen(
                        it,
                        shouldOpenRobotStatement
                    )
                )
            }
        } else if (shouldOpenRobotStatement) {
            sendEvent(PaymentMethodsDestination.Back)
        }
    }

    /**
     * wasActive is true when the toggle differs from the snapshot: loaded off and now on
     * activates, loaded on and now off deactivates, unchanged does nothing. Activation needs a
     * chosen account id, else nothing is queued or counted.
     */
    private fun handleCardPayment() {
        val wasActive = cardModel.isSubmittableFlag() != switchersState.isCardChecked
        val shouldActivate = cardModel.isSubmittableFlag() && wasActive
        val shouldDeactivate = !cardModel.isSubmittableFlag() && wasActive

        when {
            shouldActivate -> {
                cardModel.getBankAccountData()?.id?.let { id ->
                    activateMethods.add(PaymentType.BY_CARD)
                    pendingActivationMethods.add(PaymentType.BY_CARD)
                    inFlightRequests.add(enableCardPayment(mapOf("account_id" to id)))
                }
            }

            shouldDeactivate -> {
                activateMethods.add(PaymentType.BY_CARD)
                inFlightRequests.add(disableCardPayment())
            }
        }
    }

    /**
     * Same rules as handleCardPayment, with isLoading as the toggle and the account from
     * qrStatus.bankAccountData.
     */
    private fun handleQr() {
        val wasActive = qrStatus.isLoading != switchersState.isQrChecked
        val shouldActivate = qrStatus.isLoading && wasActive
        val shouldDeactivate = !qrStatus.isLoading && wasActive

        when {
            shouldActivate -> {
                qrStatus.bankAccountData?.id?.let { id ->
                    activateMethods.add(PaymentType.QR)
                    pendingActivationMethods.add(PaymentType.QR)
                    inFlightRequests.add(enableQrPayment(mapOf("account_id" to id)))
                }
            }

            shouldDeactivate -> {
                activateMethods.add(PaymentType.QR)
                inFlightRequests.add(disableQrPayment())
            }
        }
    }

    /**
     * Same change rules; the account id is payPoint's main account, or an empty string before data
     * is loaded.
     */
    private fun handleOnline() {
        val wasActive = onlineStatus.isValid() != switchersState.isOnlineChecked
        val shouldActivate = onlineStatus.isValid() && wasActive
        val shouldDeactivate = !onlineStatus.isValid() && wasActive

        // Recomputed on every save: enabling online when getId returns null gives true, any other
        // case false.
        shouldOpenRobotStatement = shouldActivate && onlineStatus.getId() == null

        when {
            shouldActivate -> {
                activateMethods.add(PaymentType.ONLINE)
                val accountId = payPoint?.main?.id ?: ""
                pendingActivationMethods.add(PaymentType.ONLINE)
                inFlightRequests.add(
                    enableOnlineAcquiring(
                        mapOf(
                            "account_id" to accountId,
                            "email" to onlineStatus.getEmail(),
                            "phone" to onlineStatus.getPhone(),
                            "region_list" to "[\"Россия\"]",
                            "site" to onlineStatus.getWebsite(),
                            "allow_agents_refunds" to true.toString(),
                            "allow_agents_share_information" to true.toString()
                        )
                    )
                )
            }

            shouldDeactivate -> {
                activateMethods.add(PaymentType.ONLINE)
                inFlightRequests.add(disableOnlinePayment())
            }
        }
    }

    /**
     * Enable and disable both send the chosen point id, or an empty string when none; validateForm
     * already rejects enabling without one.
     */
    private fun handleModulKassaQr() {

        val wasActive = mKassaQr.isSubmittable() != switchersState.isModulKassaQrChecked
        val shouldActivate = mKassaQr.isSubmittable() && wasActive
        val shouldDeactivate = !mKassaQr.isSubmittable() && wasActive

        val modulKassaId = mKassaQr.getEvmeRen()?.id ?: ""

        when {
            shouldActivate -> {
                activateMethods.add(PaymentType.MODUL_KASSA_QR)
                pendingActivationMethods.add(PaymentType.MODUL_KASSA_QR)
                inFlightRequests.add(
                    enableModulKassaQrPayment(
                        mapOf(
                            "allow_agents_refunds" to true.toString(),
                            "allow_agents_share_information" to true.toString(),
                            "modulkassa_id" to modulKassaId,
                        )
                    )
                )
            }

            shouldDeactivate -> {
                activateMethods.add(PaymentType.MODUL_KASSA_QR)
                inFlightRequests.add(
                    disableModulKassaQrPayment(
                        mapOf(
                            "allow_agents_refunds" to true.toString(),
                            "allow_agents_share_information" to true.toString(),
                            "modulkassa_id" to modulKassaId,
                        )
                    )
                )
            }
        }
    }

    /**
     * Replaces the whole list, so earlier isSelected flags are not kept.
     */
    private fun setModulKassaRetailPoints(retailPoints: List<ModulKassaEvmeRenDto>) {
        modulKassaRetailPoints = retailPoints.map {
            it.toSelectableEvmeRen()
        }
    }

    /**
     * Marks each method present in the product items as shown, which isConfirmButtonVisible reads;
     * QR is marked through markFinished and read back as isFinished.
     */
    private fun applyPaymentItems(sytaVelItems: List<SytaVelProductItemPresentation>) {
        sytaVelItems.forEach { item ->
            when (item.code) {
                PaymentType.BY_CARD -> cardModel.markStatusShown()
                PaymentType.QR -> qrStatus.markFinished()
                PaymentType.ONLINE -> onlineStatus.markStatusShown()
                PaymentType.MODUL_KASSA_QR -> mKassaQr.markStatusShown()
                else -> {}
            }
        }
    }

    /**
     * Keeps only product-update results and responses and maps their code through
     * PaymentType.fromCode; null data is skipped. By the Rx contract an error ends the
     * subscription after it is logged.
     */
    private fun subscribeCometEvents() {
        cometService.activeOperations
            .filter { it is ProductUpdateResult || it is ProductUpdateResponse }
            .applyObservableSchedulers()
            .subscribe(
                { operationStatusResponse ->
                    val response = when (operationStatusResponse) {
                        is ProductUpdateResult -> operationStatusResponse.data
                        is ProductUpdateResponse -> operationStatusResponse.data
                        else -> null
                    }

                    response?.let {
                        removeMethod(PaymentType.fromCode(it.code))
                    }


                },
                {
                    warnFormat("Comet", it)
                }
            )
            .addSubscription()
    }

    /**
     * Each company overwrites the value, so it ends with the last company's name, or stays empty
     * when there are none.
     */
    private fun loadCompanyName() {
        baseData.account.companiesInfo.forEach {
            companyNameValue = it.name
        }
    }

    /**
     * Collects the site of every product across all retail points; handleOnlineProducts also
     * removes ownSite, so whichever load finishes last still leaves the point's own site out.
     */
    fun loadRetailPoints() {
        sytaVelInteractor.getRetailPoints()
            .applySingleSchedulers()
            .subscribe(
                { points ->
                    val products = points.flatMap { it.products }
                    productSites = products.mapNotNull { it.attributes?.site }.toMutableSet()
                    productSites.removeAll { it == ownSite }
                },
                { error ->
                    getState().value = PaymentScreenState.Idle
                    warnThrowable(error)
                }
            )
            .addSubscription()
    }

    /**
     * Reloads the product items and, after them, the payment method settings, unless the user has
     * changes not saved yet: back from the cash-register picker the view is made again, and a
     * reload would switch the method off and drop the register picked.
     */
    fun loadSettings() {
        // The reload runs only when no toggle differs from the loaded snapshot.
        if (!hasChanges()) loadProductItems()
    }

    /**
     * Keeps items of the four codes, sets InitialLoading(true) on subscribe and chains
     * loadData(true), whose emitSaveResult ends that loading.
     */
    private fun loadProductItems() {
        sytaVelInteractor.getProductItems()
            .applySingleSchedulers()
            .doOnSubscribe { getState().value = PaymentScreenState.InitialLoading(true) }
            .subscribe(
                { items ->
                    val relevant = items.filter {
                        it.code == PaymentType.BY_CARD.code ||
                                it.code == PaymentType.QR.code ||
                                it.code == PaymentType.ONLINE.code ||
                                it.code == PaymentType.MODUL_KASSA_QR.code
                    }
                    availableProducts = relevant.map { it.toProductItemPresentation() }
                    applyPaymentItems(availableProducts)
                    loadData(true)
                },
                { error ->
                    getState().value = PaymentScreenState.Idle
                    warnThrowable(error)
                }
            )
            .addSubscription()
    }

    /**
     * Zips the point, the company bank accounts and the ModulKassa points, so one failure resets
     * to Idle and nothing is updated.
     */
    private fun loadData(isInitialLoading: Boolean) {
        dataDisposable?.disposeIfNotDisposed()

        Single.zip(
            sytaVelInteractor.getEvmeRen(evmeRenId),
            sytaVelInteractor.getCompaniesBankAccount(),
            sytaVelInteractor.getModulKassaRetailPoints(),
        ) { sytaVelPointDto, companiesBankAccountDto, modulKassaRetailPoints ->
            Triple(sytaVelPointDto, companiesBankAccountDto, modulKassaRetailPoints)
        }
            .applySingleSchedulers()
            .subscribe(
                {
                    payPoint = it.second.data
                    setModulKassaRetailPoints(it.third)
                    val products = it.first.products.map(SytaVelProduct::toProductPresentation)

                    // For example, available card and QR with only QR on the point: card is
                    // cleared and QR updated.
                    availableProducts.forEach { paymentItem ->
                        if (products.map { presentation -> presentation.code }
                                .contains(paymentItem.code)) {
                            updatePaymentMethodModel(paymentItem.code, products)
                        } else {
                            clearPaymentMethodModel(paymentItem.code)
                        }
                    }
                    // Taking the snapshot after the holders are updated is what makes hasChanges
                    // false right after a load.
                    switchersState = createSwitchersState()

                    emitSaveResult(isInitialLoading)
                    emitUiState()
                },
                {
                    getState().value = PaymentScreenState.Idle
                    warnThrowable(it)
                }
            )
            .also {
                dataDisposable = it
                it.addSubscription()
            }
    }

    private fun updatePaymentMethodModel(code: PaymentType, products: List<SytaVelProductPresentation>) {
        when (code) {
            PaymentType.BY_CARD -> handleByCardProducts(products)
            PaymentType.QR -> handleQrProducts(products)
            PaymentType.ONLINE -> handleOnlineProducts(products)
            PaymentType.MODUL_KASSA_QR -> handleModulKassaProducts(products)
            else -> Unit
        }
    }

    /**
     * Card and QR are reset with payPoint's main account, which is null before the first load.
     */
    private fun clearPaymentMethodModel(code: PaymentType) {
        when (code) {
            PaymentType.BY_CARD -> cardModel.clear(payPoint?.main)
            PaymentType.QR -> qrStatus.resetState(payPoint?.main)
            PaymentType.ONLINE -> onlineStatus.reset()
            PaymentType.MODUL_KASSA_QR -> mKassaQr.clear()
            else -> Unit
        }
    }

    /**
     * The account is found by the product's accountId among payPoint.bankAccounts; it is null when
     * the product, its id or a matching account is missing.
     */
    private fun handleByCardProducts(products: List<SytaVelProductPresentation>) {
        val product = products.find { it.code == PaymentType.BY_CARD }
        val account = product?.attributes?.accountId?.let { accountId -> payPoint?.bankAccounts?.find { it.id == accountId } }
        cardModel.updateStatus(product, account)
    }

    private fun handleQrProducts(products: List<SytaVelProductPresentation>) {
        val product = products.find { it.code == PaymentType.QR }
        val account = product?.attributes?.accountId?.let { accountId -> payPoint?.bankAccounts?.find { it.id == accountId } }
        qrStatus.updateStatus(product, account)
    }

    /**
     * The ValidationError emitted here is followed in loadData by emitSaveResult and emitUiState,
     * which replace it.
     */
    private fun handleOnlineProducts(products: List<SytaVelProductPresentation>) {
        val online = products.find { it.code == PaymentType.ONLINE }
        onlineStatus.updateStatus(online)
        ownSite = online?.attributes?.site
        productSites.removeAll { it == ownSite }
        getState().value = PaymentScreenState.ValidationError(onlineStatus.validate(productSites), null)
    }

    private fun handleModulKassaProducts(products: List<SytaVelProductPresentation>) {
        val product = products.find { it.code == PaymentType.MODUL_KASSA_QR }
        mKassaQr.updateStatus(product)
    }

    private fun emitUiState() {
        getState().value = PaymentScreenState.PaymentMethodsState(
            cardPaymentMethod = cardModel,
            qrCodePaymentMethod = qrStatus,
            onlinePaymentMethod = onlineStatus,
            modulKassaQrPaymentMethod = mKassaQr
        )
    }

    /**
     * Initial loads end InitialLoading; other loads end the EnableOrDisablePaymentMethodLoading
     * that saveSettings started.
     */
    private fun emitSaveResult(shouldSetSaveData: Boolean) {
        if (shouldSetSaveData)
            getState().value = PaymentScreenState.InitialLoading(false)
        else
            getState().value = PaymentScreenState.EnableOrDisablePaymentMethodLoading(false)
    }

    /**
     * Disposes the latest loadData subscription and clears the shared registration view model.
     */
    override fun onCleared() {
        super.onCleared()
        dataDisposable.disposeIfNotDisposed()
        registrationService.clear()
    }
}
