/*
 * Drives the payments menu screen: on first view attach it subscribes to every payment feature
 * listed by PaymentsNavigator, and each emission passes the enabled flag to the view and refreshes
 * the payment-option, SBP and money-collection states. Each time a view attaches it reloads two
 * counters, favorites and draft transactions. Both are fetched as one page of ten and mapped into
 * DraftsCounterModel. Subscriptions are registered through addDestroyableAlt. openPaymentScreen
 * logs an analytics event, then asks the matching feature for a fragment.
 */
package welrera.ru.payments.payments_integration.ui.paymentsMenu

import app.analytics6.CommandListener
import documents.status.DocumentStatus
import app.payment.FilterBy
import app.payment.FilterDTO
import app.payment.FilterDate
import app.payments.format.PaymentUtils
import logging.errorThrowable
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.DraftsCounterModel
import welrera.ru.bl.transactions.newTransactions.INewTransactionsService
import welrera.ru.utils.applySingleSchedulers
import moxy.InjectViewState
import app.wellero.PaymentsNavigator
import app.account.PaymentCategory
import app.account.PaymentScreenMode
import app.payment.analytics.OpenedPaymentEvent
import app.api.StatusFlags
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository

@InjectViewState
class PaymentsMenuPresenter constructor(
    private val newTransactionsService: INewTransactionsService,
    private val analyticsTracker: CommandListener,
    private val sbpFeatureAccessInteractor: StatusFlags,
    private val garsaToService: FeatureToggleRepository
) : BaseMvpPresenter<PaymentsMenuView>() {

    /**
     * Both flags start true and are only ever set to false in updatePaymentAvailability; nothing
     * here sets them back once cleared.
     */
    private var telephonePaymentAvailable = true
    private var cardPaymentAvailable = true

    //region Initialization
    override fun onFirstViewAttach() {
        subscribeToFeatureAccess()
    }

    /**
     * One subscription per feature. Every emission also re-reads the SBP and money-collection
     * toggles, so those refresh whenever any feature's state changes rather than on a signal of
     * their own.
     */
    private fun subscribeToFeatureAccess() {
        PaymentsNavigator.features.forEach { feature ->
            feature.observeEnabled()
                .applySingleSchedulers()
                .subscribe({
                    viewState.setPaymentTypeEnabled(feature.featureRoute, it)
                    updatePaymentAvailability(feature.featureRoute, it)
                    updateSbpState()
                    refreshMoneyCollectionState()
                }, { errorThrowable(it) })
                .addDestroyableAlt()
        }
    }

    /**
     * Unlike the feature subscriptions, both loads run on every attach, so the counters are
     * fetched again whenever the view comes back.
     */
    override fun attachView(view: PaymentsMenuView) {
        super.attachView(view)
        loadTransactionsSummary()
        loadDraftTransactions()
    }

    override fun onDestroy() {
        // onShow is called on every navigator feature before the base presenter's own destroy
        // handling runs.
        PaymentsNavigator.features.forEach {
            it.onShow()
        }

        super.onDestroy()
    }
    //endregion

    //region Loading
    private fun updateSbpState() {
        // Read synchronously on each call, with no subscription, so the value is only as fresh as
        // the last feature emission that triggered this.
        val isSbpEnabled = sbpFeatureAccessInteractor.isEnabled
        viewState.showSbpAvailability(isSbpEnabled)
    }

    private fun refreshMoneyCollectionState() {
        val isMoneyCollectionEnabled =
            garsaToService.isEnabled(FeatureToggle.Best2PayMoneyCollection)
        viewState.showMoneyCollectionAvailability(isMoneyCollectionEnabled)
    }

    private fun loadTransactionsSummary() {
        // Favorites are requested as a single page of ten. A non-null nextPageId tells formatCount
        // that more exist than were loaded, so 10 elements plus a next page gives formatCount(10,
        // true). counterVisible is false only for an empty page.
        newTransactionsService.getFavorites(pageSize = 10)
            .applySingleSchedulers()
            .map {
                val formattedCount = PaymentUtils.formatCount(it.elements.count(), it.nextPageId != null)
                DraftsCounterModel(
                    elementsCount = it.elements.count(),
                    elementsCountText = formattedCount,
                    counterVisible = it.elements.isNotEmpty()
                )
            }
            .subscribe({
                viewState.showTransactionsSummary(it)
            }, {
                warnThrowable(it)
            })
            .addDestroyableAlt()
    }
    //endregion

    //region Send Data To UI
    private fun updatePaymentAvailability(category: PaymentCategory, enabled: Boolean) {
        when (category) {
            PaymentCategory.TelephonePayment -> if (enabled) telephonePaymentAvailable = false
            PaymentCategory.CardPayment -> if (enabled) cardPaymentAvailable = false
            else -> { /*nothing*/
            }
        }

        // The no-options state is sent on every call. The card-only and telephone-only commands
        // are sent only when exactly one of the two flags is still true, and nothing is sent for
        // them otherwise.
        viewState.showNoPaymentOptions(!telephonePaymentAvailable && !cardPaymentAvailable)
        if (!telephonePaymentAvailable && cardPaymentAvailable) {
            viewState.showCardPaymentOnly()
        }

        if (telephonePaymentAvailable && !cardPaymentAvailable) {
            viewState.showTelephonePaymentOnly()
        }
    }
    //endregion

    //region Drafts
    private fun buildDraftFilter() = FilterDTO(
        filterBy = FilterBy(
            status = listOf(DocumentStatus.Draft.name),
            date = FilterDate(null, null),
            currency = "RUR"
        ),
        pageSize = 10
    )

    private fun loadDraftTransactions() {
        // The filter asks only for Draft status in RUR, with both date bounds null and a page size
        // of ten. The result is mapped the same way as the favorites summary.
        newTransactionsService.getFilteredTransactions(buildDraftFilter())
            .applySingleSchedulers()
            .map {
                val formattedCount = PaymentUtils.formatCount(it.elements.count(), it.nextPageId != null)
                DraftsCounterModel(
                    elementsCount = it.elements.count(),
                    elementsCountText = formattedCount,
                    counterVisible = it.elements.isNotEmpty()
                )
            }
            .subscribe({
                viewState.showDraftsSummary(it)
            }, {
                warnThrowable(it)
            })
            .addDestroyableAlt()
    }
    //endregion

    fun openPaymentScreen(paymentType: PaymentCategory, templateId: String?) {
        // The analytics event is sent before the fragment lookup, so it is logged even when no
        // feature matches.
        analyticsTracker.onCommand(
            OpenedPaymentEvent(
                from = OpenedPaymentEvent.PaymentOpenSource.PLUS,
                paymentType = paymentType.name,
                null
            )
        )

        // find takes the first feature whose route equals paymentType. With no match the fragment
        // is null and the view still receives that null. templateId is passed on as bankAccountId.
        val fragment = PaymentsNavigator.features.find { it.featureRoute == paymentType }?.createFragment(
            bankAccountId = templateId,
            paymentAction = PaymentScreenMode.NEW_PAYMENT
        )

        viewState.showPaymentForm(fragment, paymentType)
    }
}
