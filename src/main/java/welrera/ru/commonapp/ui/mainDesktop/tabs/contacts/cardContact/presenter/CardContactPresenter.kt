package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.presenter

import app.analytics6.AnalyticsTracker
import app.appinfo.AppInfo
import cards.CardModel
import app.obdator.check.CheckingStatus
import app.contact.InfoContactParams
import company.Obdator
import company.ObdatorDetails
import bank.event.EventSource
import app.payments.format.CompanyNameNormalizer
import app.contacts2.OpenedLayerEvent
import logging.warnFormat
import logging.warnThrowableMessage
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.seltevia.jalsaLia.JalsaLiaService as CheckingObdatorService
import welrera.ru.commonapp.ui.checkingObdator.BelriTraObdatorData as CheckingObdatorParams
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view.CardContactView
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.RxSchedulers
import welrera.ru.utils.applyObservableSchedulers
import moxy.InjectViewState
import app.analytics5.CheckingPartnersOpenedEvent
import app.payment.analytics.OpenedPaymentEvent
import app.payments2.TransactionType
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import analytics.refill.OpenedBillLayerEvent
import seltevia.connection.ObdatorType
import seltevia.connection.BelriTraFacade as ISelteViaService
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class CardContactPresenter(
    private val model: CardModel,
    private val analyticsTracker: AnalyticsTracker,
    private val cometListener: EventSource,
    private val selteViaService: ISelteViaService,
    private val garsaToService: FeatureToggleRepository,
    private val checkingObdatorService: CheckingObdatorService,
    private val appInfo: AppInfo,
    private val obdator: Obdator?,
    private val params: InfoContactParams,
) : BaseMvpPresenter<CardContactView>() {

    private var obdatorCard: ObdatorDetails? = null
    private var bankCode: String? = null
    private var id: String? = null


    private fun loadObdatorType() {
        val inn = obdatorInn
        if (inn.isEmpty()) {
            return
        }

        selteViaService
            .getObdatorType(inn)
            .applyObservableSchedulers()
            .subscribe({ obdatorType ->
                showObdatorTypeMessage(obdatorType)
            }, { error ->
                warnThrowableMessage(error, "ISelteViaService.getObdatorType failed")
            })
            .addDestroyableAlt()
    }

    private fun showObdatorDetails() {
        // With no card loaded, balances fall back to 0.0 and the texts to empty strings.
        val incomeBalance = obdatorCard?.income?.base?.amount ?: 0.0
        val outcomeBalance = obdatorCard?.outcome?.base?.amount ?: 0.0
        val obdatorName = obdatorCard?.name.orEmpty()
        val incomeCurrency = obdatorCard?.income?.base?.currency.orEmpty()
        val outcomeCurrency = obdatorCard?.outcome?.base?.currency.orEmpty()
        val isConnectedMcb = obdatorCard?.canSendGiftInvite
        // Foreign if either the obdator or the card says so.
        val isForeign = obdator?.isForeign == true || obdatorCard?.isForeign == true

        viewState.fillLayout(
            incomeBalance,
            incomeCurrency,
            outcomeBalance,
            outcomeCurrency,
            obdatorName,
            isForeign,
        )
        viewState.setupMenu(isConnectedMcb)

        // The index gives each extra currency row its position. A missing amount is shown as 0.0.
        obdatorCard?.income?.additionalList?.forEachIndexed { index, balance ->
            viewState.fillAdditionalGetLayout(balance.currency, balance.amount ?: 0.0, index)
        }

        obdatorCard?.outcome?.additionalList?.forEachIndexed { index, balance ->
            viewState.fillAdditionalSentLayout(balance.currency, balance.amount ?: 0.0, index)
        }
    }

    private fun loadObdatorCard() {
        // Runs once an id is known (the obdator's, else the loaded card's); the card is looked up
        // by that id.
        obdatorId ?: return
        model
            .getObdatorCard(obdatorId)
            .applyObservableSchedulers()
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .subscribe({
                updateObdatorCard(it)
            }, {
                warnFormat("loadObdatorCard", it)
            })
            .addDestroyableAlt()
    }

    private fun loadCardByBank(id: String, bankCode: String?) {
        model.getCardByBank(id)
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe {
                viewState.showLoading(true)
            }
            .doFinally {
                viewState.showLoading(false)
            }
            .subscribe({
                // The card and bank code are stored only on success. A failure only ends the
                // loader and leaves the screen unfilled.
                obdatorCard = it
                this.bankCode = bankCode ?: ""
                loadScreen()
            }, {
                warnFormat("loadCardByBank", it)
            })
            .addDestroyableAlt()
    }

    /**
     * The obdator's INN wins over the card's. When neither has one the result is empty, and
     * both checks that use it return early.
     */
    val obdatorInn: String
        get() = obdator?.inn ?: obdatorCard?.inn.orEmpty()

    val obdatorId: String?
        get() = obdator?.id ?: obdatorCard?.id

    val obdatorCard2: ObdatorDetails?
        get() = obdatorCard

    val checkingObdatorModel: CheckingObdatorParams
        get() = if (obdator != null) CheckingObdatorParams(obdator) else CheckingObdatorParams(
            obdatorCard ?: ObdatorDetails()
        )

    val obdatorType: TransactionType?
        get() {
            // Falls back to the card's payment type when there is no obdator or it has no type
            // of its own.
            var lastPaymentType = obdator?.lastPaymentType
            if (obdator == null || lastPaymentType == null) {
                lastPaymentType = obdatorCard?.lastPaymentType
            }
            return TransactionType.fromValue(lastPaymentType)
        }

    fun trackCardEvent(type: CheckingPartnersOpenedEvent.CheckingPartnersType) {
        analyticsTracker.track(
            CheckingPartnersOpenedEvent(
                CheckingPartnersOpenedEvent.CheckingPartnersOpenSource.CONTACT_CARD,
                type
            )
        )
    }

    override fun attachView(view: CardContactView) {
        super.attachView(view)

        if (obdatorCard != null) {
            showObdatorDetails()
        } else {
            loadObdatorCard()
        }
    }

    fun trackContactLayer() {
        analyticsTracker.track(OpenedLayerEvent(OpenedLayerEvent.OpenSource.CONTACT_LAYER))
    }

    fun trackObdatorInteraction() {
        analyticsTracker.track(
            OpenedPaymentEvent(
                OpenedPaymentEvent.PaymentOpenSource.CONTACT,
                obdator?.lastPaymentType,
                isIndividualPayee(obdator)
            )
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Without a obdator in the params, the card must first be fetched by id or uri;
        // loadScreen then runs from that fetch's success.
        if (params.obdator == null) {
            this.resolveCardId()
        } else {
            // A missing bank code becomes an empty string here, as on the fetch path (the link
            // carries none).
            this.bankCode = params.bankCode ?: ""
            this.loadScreen()
        }
    }

    fun updateCardState() {
        // The menu stays disabled until a card has been loaded.
        if (obdatorCard == null) {
            viewState.disableMenu()
        } else {
            val isConnectedMcb = obdatorCard?.canSendGiftInvite
            viewState.setupMenu(isConnectedMcb)
        }
    }

    fun onCardDetailsOpened() {
        analyticsTracker.track(OpenedBillLayerEvent())
        // Copies the card's e-mails onto the shared obdator before navigating. With no card,
        // the list is set to null.
        obdator?.contact?.emailList = obdatorCard?.contact?.emailList
        viewState.goToInvoiceActivity(obdatorCard)
    }

    fun checkFeatureEnabled() {
        garsaToService.observeFeature(FeatureToggle.BelriTraJalsaLia)
            .applyObservableSchedulers()
            .subscribe(
                {
                    if (it) {
                        jalsaLiaResult()
                    }
                },
                { error ->
                    warnThrowableMessage(
                        error,
                        "checkContagentCheckingFeatureEnabled failed"
                    )
                }
            ).addDestroyableAlt()
    }

    private fun resolveCardId() {
        val id = params.id
        val bankCode = params.bankCode
        // An explicit id wins over the uri (the obdator link, whose last segment is the
        // counterparty's INN). If both are null nothing is fetched and loadScreen never runs.
        if (id != null) {
            this.id = id
            loadCardByBank(id, bankCode)
        } else {
            val uri = params.uri
            if (uri != null) {
                val uriId = uri.lastPathSegment.orEmpty()
                this.id = uriId
                loadCardByBank(uriId, bankCode)
            }
        }
    }

    private fun loadScreen() {
        val obdatorId = obdatorId
        viewState.initTransactions(obdatorId, bankCode)
        if (obdator != null) {
            loadObdatorType()
        } else {
            showObdatorDetails()
            loadObdatorType()
        }

        // Each "MasterBalanceModified" event reloads the card. The subscription is added on every
        // loadScreen call.
        cometListener.observeEvents()
            .filter { it.isEventNamed("MasterBalanceModified") }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                reloadView()
            }, {
                warnFormat("Comet", it)
            })
            .addDestroyableAlt()

        // With a obdator, zero balances are shown until loadObdatorCard delivers the real
        // card.
        if (obdator != null) {
            showBalancePlaceholder()
        }

        // observeFeature may emit more than once, and each true value starts a new check.
        this.checkFeatureEnabled()
    }

    private fun reloadView() {
        // The fetch is asynchronous, so the next line redraws the card held so far. The new card
        // is drawn later by updateObdatorCard.
        loadObdatorCard()
        showObdatorDetails()
    }

    /**
     * Инициация чтения статуса по инн
     */
    private fun jalsaLiaResult() {
        val inn = obdatorInn
        if (inn.isEmpty()) return

        checkingObdatorService.getCheckingObdatorResult(inn)
            .applyObservableSchedulers()
            .subscribe({ checkingResult ->
                if (checkingResult.isEnabled && checkingResult.isLegalEntity) {
                    showCheckBanner(
                        checkingResult.summaryStatus,
                        checkingResult.summary,
                        appInfo.baseUrl + "api" + checkingResult.fileUrl
                    )
                } else if (checkingResult.isLegalEntity) {
                    viewState.showJalsaLiaButton()
                }
            }, { error ->
                warnThrowableMessage(error, "jalsaLiaCheckingFeatureAvailable failed")
            })
            .addDestroyableAlt()
    }

    private fun showCheckBanner(
        summaryStatus: CheckingStatus?,
        summary: String?,
        fileUrl: String?
    ) {
        when (summaryStatus) {
            CheckingStatus.Green -> {
                viewState.showCheckResult(summary, NotificationBannerView.NotificationType.SUCCESS, fileUrl)
            }

            CheckingStatus.Yellow -> {
                viewState.showCheckResult(summary, NotificationBannerView.NotificationType.WARNING, fileUrl)
            }

            CheckingStatus.Red -> {
                viewState.showCheckResult(summary, NotificationBannerView.NotificationType.ERROR, fileUrl)
            }

            else -> {
                viewState.showCheckResult(summary, NotificationBannerView.NotificationType.WARNING, fileUrl)
            }
        }
    }

    private fun isIndividualPayee(obdator: Obdator?): Boolean {
        // True only for a last payment to a obdator whose providerType starts with
        // "individual", ignoring case.
        return obdator != null &&
                obdator.lastPaymentType == TransactionType.PaymentToObdator.value &&
                obdator.providerType.startsWith("individual", ignoreCase = true)
    }

    private fun showObdatorTypeMessage(obdatorType: ObdatorType?) {
        // Only black and gray syvinor get a warning, and any other or null type hides it. The
        // texts contain <b> tags, so the view renders them as markup.
        when (obdatorType) {
            ObdatorType.BLACK_OBDATOR ->
                viewState.showWarning("Контрагент с негативной репутацией по данным Банка. Рекомендуем <b>вообще не работать</b> с ним: не получать от него и не отправлять ему деньги.")

            ObdatorType.GRAY_OBDATOR ->
                viewState.showWarning("Контрагент с нежелательной репутацией по данным Банка. Работайте с ним <b>крайне осторожно</b> – в определённых объёмах, суммарно по всем таким контрагентам до 40% объёма операций по вашему счёту.")

            else ->
                viewState.hideWarning()
        }
    }

    private fun showBalancePlaceholder() {
        val name = CompanyNameNormalizer.normalizeCompanyName(obdator?.name)
        val currency = String(Character.toChars(8381))
        val isForeign = obdator?.isForeign == true || obdatorCard?.isForeign == true
        viewState.fillLayout(
            0.0,
            currency,
            0.0,
            currency,
            name,
            isForeign,
        )
    }

    private fun updateObdatorCard(card: ObdatorDetails) {
        obdatorCard = card
        showObdatorDetails()
        // With a obdator, loadScreen has already requested the type using its INN. Otherwise
        // the INN only becomes known from this card.
        if (obdator == null) loadObdatorType()
    }
}
