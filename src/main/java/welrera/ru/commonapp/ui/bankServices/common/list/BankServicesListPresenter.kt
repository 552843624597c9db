/*
 * Presenter for a bank-services list screen. On first attach it watches enabled feature toggles,
 * stores whether the SytaVel toggle is on, and loads the service categories for the selected
 * account. servicesLoaded then splits the result into enabled and disabled lists for the view. A
 * failed load is only logged, plus a disabled marketplace entry when that widget toggle is on.
 * Clicks go through openService, which picks a retail-point API by the stored flag, and
 * onServiceAction, which maps credit-line state to a screen.
 */
package welrera.ru.commonapp.ui.bankServices.common.list

import analytics.landing.LandingOpenedCreditEvent
import analytics.landing.LandingOpenedEvent
import android.content.res.Resources
import bankservices.factory.CompanyRepository
import credit.line.ui.CreditLineState
import credit.line.ui.CreditLineViewState
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import io.reactivex.disposables.Disposable
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.bankServices.deposit.DepositInteractor
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import app.api.EvmeRenApi
import app.api.TapToGoApi
import res.DrawableRes
import res.ResourceIds
import ru.welrera.core.network.error.ApiError
import bank.service.BankService
import app.analytics6.CommandListener
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class BankServicesListPresenter(
    private val analyticsTracker: CommandListener,
    private val accountContext: AccountState,
    private val bankServicesBusinessService: CompanyRepository,
    private val cardService: ICardService,
    private val garsaToService: FeatureToggleRepository,
    private val qrPayInteractor: TapToGoApi,
    private val sytaVelInteractor: EvmeRenApi,
    private val model: DepositInteractor,
    private val resources: Resources
) : BaseMvpPresenter<BankServicesListMvpView>() {
    /**
     * Handle of the latest deposit-rate request. loadMaxAmount disposes it before starting a new
     * one, so at most one such request is pending from here.
     */
    private var maxAmountDisposable: Disposable? = null

    /**
     * Written on every feature-toggle emission and read by openService. It stays false until the
     * first emission arrives.
     */
    private var showSytaVel: Boolean = false

    //ids продуктов флита
    private val fleetProductCodes = listOf(
        "fleetsingle",
        "fleetmini",
        "fleetmaxi"
    )

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.applyNewCardDescription(ResourceIds.bankServicesMessage)
        // Every emission of enabled features updates the SytaVel flag and then reloads the
        // categories for the selected account.
        garsaToService.apply {
            observeEnabledFeatures()
                .flatMap { fts ->
                    setShowSytaVel(fts.contains(FeatureToggle.ShowSytaVel))
                    // With no selected account the lambda yields null, which RxJava flatMap
                    // reports as an error, so the error branch below runs instead of
                    // servicesLoaded.
                    val selectedAccount = accountContext.getSelectedAccountInfo()
                    selectedAccount?.let {
                        bankServicesBusinessService.loadCompanyCategories(it)
                            .observeOn(AndroidSchedulers.mainThread())
                    }
                }.doFinally { viewState.setLoading(false) }
                .doOnSubscribe { viewState.setLoading(true) }
                .applyObservableSchedulers()
                .subscribe(::servicesLoaded, { t ->
                    this@BankServicesListPresenter.warnThrowable(t)
                    // In the error branch the marketplace entry becomes the whole disabled list,
                    // and only while its toggle is enabled.
                    if (garsaToService.isEnabled(FeatureToggle.MarketplaceServicesWidget)) {
                        viewState.appendDisabledServicesList(listOf(createMarketplaceService()))
                    }
                }).addDestroyableAlt()
        }
    }

    fun isShowSytaVel(): Boolean {
        return showSytaVel
    }

    fun setShowSytaVel(showSytaVel: Boolean) {
        this.showSytaVel = showSytaVel
    }

    fun onCardOrderClick() {
        // Only a company signer may order a card. Anyone else gets a fixed message saying card
        // ordering is available only to the head of the organization.
        if (!accountContext.isCompanySigner) {
            viewState.showError(message = "Заказ карты доступен только руководителю организации")
        } else {
            viewState.showCreditCardActivity()
        }
    }

    fun openService(
        service: BankService
    ) {
        // The flag set from feature toggles decides whether retail points come from the SytaVel
        // API or the QR-pay API.
        if (showSytaVel) openLinkedService(service)
        else openUnlinkedService(service)
    }

    fun loadServices() {
        // Does nothing when no account is selected. Unlike onFirstViewAttach, it does not re-read
        // toggles, so the SytaVel flag keeps its last value.
        accountContext.getSelectedAccountInfo()?.let { account ->
            val company = bankServicesBusinessService.loadCompanyCategories(account)
            company
                .doOnSubscribe { viewState.setLoading(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { viewState.setLoading(false) }
                .subscribe(::servicesLoaded, { t ->
                    warnThrowable(t)

                    if (garsaToService.isEnabled(FeatureToggle.MarketplaceServicesWidget)) {
                        viewState.appendDisabledServicesList(listOf(createMarketplaceService()))
                    }
                })
                .addDestroyableAlt()
        }
    }

    /**
     * The marketplace entry is built locally from string resources and is never enabled. Its empty
     * event name means trackServiceClick sends nothing for it.
     */
    private fun createMarketplaceService(): BankService {
        return BankService(
            productName = MARKETPLACE_PRODUCTNAME,
            eventName = "",
            name = resources.getString(ResourceIds.marketplaceServiceName),
            description = resources.getString(ResourceIds.marketplaceServiceDescription),
            iconAsBase64 = "",
            iconDrawable = DrawableRes.marketplaceServiceLogo,
            serviceUrlLanding = resources.getString(ResourceIds.marketplaceServiceAction),
            isEnabled = false,
            productSystem = "",
            productGroup = ""
        )
    }

    fun onServiceAction(bankService: BankService) {

        // The state comes from the selected account's credit line together with the clicked
        // service. The account is looked up again at each use below.
        val model = CreditLineViewState(creditLine = accountContext.getSelectedAccountInfo()?.creditLine, bankService = bankService)
        val state = model.getState()

        val id = accountContext.getSelectedAccountInfo()?.creditLine?.id
        when (state) {
            CreditLineState.NO_ORDER -> {

                // NO_ORDER and KZN_OFFER both open the landing but log different analytics events
                // and origins.
                analyticsTracker.onCommand(LandingOpenedCreditEvent(openFrom = "Services", allowed = true))
                viewState.showCreditLanding(bankService)

            }

            CreditLineState.KZN_OFFER -> {
                analyticsTracker.onCommand(LandingOpenedEvent(event = LandingOpenedEvent.LandingAction.OpenedLanding, openFrom = "DetailsLayer"))
                viewState.showCreditLanding(bankService)
            }

            // Application-in-progress states pass the state itself so the request screen can
            // render it.
            CreditLineState.WAITING,
            CreditLineState.APPROVED,
            CreditLineState.APPROVED_WITH_ERROR,
            CreditLineState.APPROVED_SOFT_REJECT -> {

                viewState.showCreditRequestScreen(state)
            }

            CreditLineState.MIN_PAYMENT,
            CreditLineState.DETAILS,
            CreditLineState.KZN_MIN_PAYMENT,
            CreditLineState.KZN_DETAILS -> {
                // Detail states open the credit details by the credit line id converted to text.
                viewState.showCreditDetails(accountContext.getSelectedAccountInfo()?.creditLine?.id.toString())
            }

            // Only REJECT passes the id captured above, which is null when the account or credit
            // line is missing.
            CreditLineState.REJECT -> viewState.showCreditRequestScreen(CreditLineState.REJECT, id)

            else -> Unit

        }

    }

    fun trackServiceClick(service: BankService) {
        // не собираем аналитику по оформлению QR-Pay
        if (service.productName == "QRPay") return

        val eventName = service.eventName
        // An event is logged with allowed = false and the service's own event name as origin.
        // Services with an empty name are skipped.
        if (eventName.isNotEmpty()) {
            analyticsTracker.onCommand(LandingOpenedCreditEvent(openFrom = eventName, allowed = false))
        }
    }

    private fun openLinkedService(
        service: BankService
    ) {
        sytaVelInteractor.getRetailPoints()
            .applyObservableSchedulers()
            .doOnSubscribe { viewState.setLoading(true) }
            .doAfterTerminate { viewState.setLoading(false) }
            .subscribe({ points ->
                accountContext.getSelectedAccountInfo()?.setSbpEnabled(points.isNotEmpty())
                if (points.isEmpty()) viewState.showSytaVelLanding(service)
                else viewState.showSytaVelPage(service)
            }) { t -> handleError(t) }
            .addDestroyableAlt()
    }

    private fun openUnlinkedService(
        service: BankService
    ) {
        qrPayInteractor.getRetailPoints()
            .applyObservableSchedulers()
            .doOnSubscribe { viewState.setLoading(true) }
            .doAfterTerminate { viewState.setLoading(false) }
            .subscribe({ points ->
                accountContext.getSelectedAccountInfo()?.setSbpEnabled(points.isNotEmpty())
                if (points.isEmpty()) viewState.showQRPayLanding(service)
                else viewState.showQRPayPage(service)
            }) { t -> handleError(t) }
            .addDestroyableAlt()
    }

    private fun servicesLoaded(bankServices: List<BankService>) {
        val enabled = mutableListOf<BankService>()
        val disabled = mutableListOf<BankService>()

        // Every delivery of services also restarts the deposit-rate request.
        loadMaxAmount()

        // When its toggle is on, the marketplace entry is put first in the disabled list.
        if (garsaToService.isEnabled(FeatureToggle.MarketplaceServicesWidget)) {
            disabled.add(createMarketplaceService())
        }
        // Services whose event name is Deposit never reach either list.
        bankServices.filter { it.eventName != "Deposit" }
            .forEach { bankService ->
                //недоступный kzn добавляем в недоступные сервисы
                if (bankService.productName == "Kzn" && !bankService.isEnabled) {
                    disabled.add(bankService)
                }

                //добавляем сам сервис
                if (bankService.isEnabled) {
                    enabled.add(bankService)
                } else {
                    //kzn уже добавлен выше, повторно его не добавляем
                    if (disabled.find { bankService.productName == "Kzn" } == null) {
                        disabled.add(bankService)
                    }
                }
            }

        // A null sysName is not in fleetProductCodes, so acquiring services stay visible.
        val sysName = accountContext.getSelectedAccountInfo()?.sysName

        // скрываем эквайринг и интернет-эквайринг для флит карт
        if (sysName in fleetProductCodes) {
            // For fleet cards, both acquiring product names are removed from both lists after
            // sorting.
            enabled.removeAll {
                (it.productName == "InternetAcquiring" || it.productName == "Acquiring")
            }
            disabled.removeAll { (it.productName == "InternetAcquiring" || it.productName == "Acquiring") }
        }

        // The enabled list is sent first, then the disabled list, each as a single call.
        viewState.appendEnabledServicesList(enabled)
        viewState.appendDisabledServicesList(disabled)

    }

    private fun loadMaxAmount() {
        maxAmountDisposable.disposeIfNotDisposed()
        maxAmountDisposable = model.loadDepositProducts()
            .applyObservableSchedulers()
            .subscribe({
                // The highest rate becomes the deposit description. For example, rates 5.0 and 7.5
                // give 7.5, and an empty list gives null.
                viewState.setDescriptionDeposit(it.map { deposit ->
                    deposit.rate
                }.maxOrNull())
            }, {
            })
            .addDestroyableAlt()
    }

    private fun handleError(error: Throwable) {
        // The throwable is converted to an API error so the view shows its user-friendly message
        // rather than the raw exception.
        val apiError = ApiError.create(error)
        viewState.showError(message = apiError.userFriendlyMessage)
    }

    companion object {
        /**
         * productName of the locally built marketplace entry.
         */
        private const val MARKETPLACE_PRODUCTNAME = "Marketplace"
    }
}
