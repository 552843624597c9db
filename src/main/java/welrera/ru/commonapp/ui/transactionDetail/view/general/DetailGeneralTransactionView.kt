/*
 * A LinearLayout that shows the details of one transaction from a TransactionViewModel and serves
 * as the view for DetailGeneralTransactionPresenter and the list and transaction view interfaces.
 * On construction it links to the parent Moxy delegate (outside edit mode), binds every section
 * from the model, and sets the visibility of the state view and the icon. After that, presenter
 * callbacks fill in the commission row, warnings, the urgent-payment row and the clarification
 * views. Urgent-payment switch changes are passed on to the window.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.general

import app.analytics6.CommandListener
import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.transaction.TransactionAmountViewModel
import app.commission2.ShortTransactionCommissionDto
import app.ui.binding.TransactionDetailBinding3
import documents.status.DocumentStatus
import app.formatting.DateUtils
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.Warning
import welrera.ru.commonapp.app.CommonApplication as AppComponentHolder
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.utils.TransactionWarningPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.ActionMarker
import welrera.ru.commonapp.ui.transactionDetail.view.components.transactions.ClarifyView
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationHelper
import navigation.NavigationManager
import app.payment.TransactionSign
import app.payments2.TransactionType
import app.resources.DimenRes2
import app.resources.ResIdsTextual
import app.resources.ResourceIds2
import app.transaction.schedule.TransactionScheduleViewModel
import app.model.transaction.TransactionStateViewModel
import transaction.view.TransactionListView
import transaction.view.TransactionView

/**
 * The lint warning is suppressed because this view has no (Context, AttributeSet) constructor and
 * can only be built in code with its dependencies.
 */
@SuppressLint("ViewConstructor")
class DetailGeneralTransactionView(
    context: Context,
    private val window: TransactionDetailWindow,
    private val transaction: TransactionViewModel,
    private val actionViews: List<ActionMarker>,
    isViewStateVisible: Boolean,
    private val analyticsTracker: CommandListener,
    parentDelegate: MvpDelegate<*>,
    private val parentFragment: Fragment?,
    private val navigationManager: NavigationManager,
) : LinearLayout(context), DetailGeneralView, TransactionListView, TransactionView {
    /**
     * attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
     */
    private val binding = TransactionDetailBinding3.inflate(LayoutInflater.from(context), this, true)

    @Suppress("MemberVisibilityCanBePrivate")
    @InjectPresenter
    lateinit var presenter: DetailGeneralTransactionPresenter

    /**
     * Filled by the inject call inside createPresenter; reading this lateinit property earlier
     * throws UninitializedPropertyAccessException.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @Inject
    lateinit var presenterProvider: Provider<DetailGeneralTransactionPresenter>

    init {
        // In the layout editor there is no parent delegate chain, so linking to parentDelegate is
        // skipped.
        if (!isInEditMode) {
            // The holder is created only for its effect and is not stored.
            ViewDelegateHolder(this, parentDelegate)
        }
        // Binding may put the commission row into loading through updateSigningLock; later
        // setLoading and showTransactionDetails calls change it.
        bindTransaction(transaction)
        setSectionVisible(isViewStateVisible)
        updateCounterpartyVisibility()
    }

    /**
     * Returns true when the counterparty is any one of the seven SBP transfer kinds checked here;
     * the result sets the icon's visibility.
     */
    private fun hasCounterpartyInfo(counterparty: CounterpartyViewModel): Boolean {
        return counterparty.isSbpB2cTransfer ||
            counterparty.isSbpC2CTransfer ||
            counterparty.isSbpC2bTransfer ||
            counterparty.isSbpC2BRefund ||
            counterparty.isSbpC2BReceived ||
            counterparty.isSbpB2bTransfer ||
            counterparty.isSbpC2gTransfer
    }

    /**
     * Runs once from init with the constructor's transaction, which shadows the property of the
     * same name; each section gets its part of the model in a single pass.
     */
    private fun bindTransaction(transaction: TransactionViewModel) = with(binding) {
        stateView.bind(TransactionStateViewModel(
            transaction.state,
            transaction.modificationDate,
            transaction.importedFrom,
        ))
        amountView.bindTransaction(TransactionAmountViewModel(transaction.amount, transaction.category))
        creditAmountView.bind(transaction.detailAmount)
        secondTextView.text = buildDateLabel(transaction)
        firstTextView.text = buildAmountLabel(transaction)
        scheduleView.bindViewModel(TransactionScheduleViewModel(
            transaction.state,
            transaction.modificationDate,
            transaction.schedule,
            transaction.delayedDue,
        ))
        // The payment name row is shown only when a name exists; with null, the row keeps the
        // visibility set in the layout.
        transaction.paymentName?.let { paymentName ->
            tvPaymentName.text = paymentName
            binding.tvPaymentName.show()
        }
        counterpartyView.bind(
            transaction.counterparty,
            transaction.bankCode,
            parentFragment,
            navigationManager,
        )
        fourthTextView.text = transaction.paymentPurpose.paymentPurpose
        fourthTextView.visibility = transaction.paymentPurpose.isVisible.visibleOr()

        binding.currencyDetailsView.bind(transaction.currencyDetailsViewModel)
        requisitesView.bind(transaction.counterparty)
        actionsView.setActions(actionViews)

        // Warnings from the model are shown here at bind time, which is why showTransaction later
        // skips a presenter warning when these exist.
        transaction.warnings?.let {
            TransactionWarningPresenter(analyticsTracker).showWarning(
                context,
                window,
                bannerView,
                it,
                transaction.id,
                parentFragment?.let { it1 -> NavigationHelper.navControllerFor(it1) },
                navigationManager,
            )
        }

        updateSigningLock()

        // Each switch change goes straight to the window as the urgent-payment flag.
        urgentPaymentCheckbox.setCheckedListener {
            window.setUrgentPaymentEnabled(it)
        }
    }

    /**
     * Joins a label prefix and a value, then styles each part: if the prefix has 9 characters and
     * the whole text has 25, the label style covers 0–9 and the value style covers 9–25.
     */
    private fun buildDateLabel(transaction: TransactionViewModel): SpannableString {
        val dstrRes = context.getString(ResourceIds2.transaction_detail_document)
        // An empty document number selects the date-only resource; otherwise both the number and
        // the date go in, with the date formatted as dd.MM.yyyy.
        val dstrRes1 = if (transaction.number.isNotEmpty()) {
            context.getString(ResourceIds2.transaction_detail_number_date, transaction.number, DateUtils.formatRu(transaction.date, "dd.MM.yyyy"))
        } else {
            context.getString(ResourceIds2.transaction_detail_date, DateUtils.formatRu(transaction.date, "dd.MM.yyyy"))
        }
        val label = SpannableString(dstrRes + dstrRes1)

        label.setSpan(TextAppearanceSpan(context, ResIdsTextual.label_text_appearance), 0, dstrRes.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        label.setSpan(TextAppearanceSpan(context, ResIdsTextual.value_text_appearance), dstrRes.length, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return label
    }

    private fun buildAmountLabel(transaction: TransactionViewModel): SpannableString {
        // Only CREDIT gets the credit prefix; every other category uses the debit prefix.
        val dstrRes = if (transaction.category == TransactionSign.CREDIT) {
            context.getString(ResourceIds2.transaction_detail_account_credit)
        } else {
            context.getString(ResourceIds2.transaction_detail_account_debit)
        }
        // displayName is built lazily from the name and number on first access.
        val accountName = transaction.bankAccount.displayName
        val label = SpannableString(dstrRes + accountName)
        label.setSpan(TextAppearanceSpan(context, ResIdsTextual.label_text_appearance), 0, dstrRes.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        label.setSpan(TextAppearanceSpan(context, ResIdsTextual.value_text_appearance), dstrRes.length, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return label
    }

    /**
     * Sets the commission only for the states accepted by the condition below, which matches the
     * one in updateSigningLock.
     */
    private fun showCommissionRow(commission: ShortTransactionCommissionDto) {
        // && binds tighter than ||, so the test reads: (InSigning and not CurrencyTransferIncome)
        // or Postponed or (Draft and CurrencyTransfer). For example, a Postponed
        // CurrencyTransferIncome passes, while a Draft of any other type fails.
        if (transaction.state == DocumentStatus.InSigning &&
            transaction.paymentType != TransactionType.CurrencyTransferIncome ||
            transaction.state == DocumentStatus.Postponed ||
            (
                transaction.state == DocumentStatus.Draft &&
                    transaction.paymentType == TransactionType.CurrencyTransfer
                )
        ) {
            binding.commissionView.setCommission(commission)
        }
    }

    private fun setSectionVisible(visible: Boolean) {
        if (!visible) {
            binding.stateView.visibility = View.GONE
        } else {
            binding.stateView.visibility = View.VISIBLE
        }
    }

    private fun updateCounterpartyVisibility() {
        binding.iconView.visibility = hasCounterpartyInfo(transaction.counterparty).visibleOr()
    }

    /**
     * Puts the commission row into loading at bind time for the same states in which
     * showCommissionRow later fills it; changing only one of the two conditions would leave a row
     * loading with no data, or filled without a loading phase.
     */
    private fun updateSigningLock() {
        if (transaction.state == DocumentStatus.InSigning &&
            transaction.paymentType != TransactionType.CurrencyTransferIncome ||
            transaction.state == DocumentStatus.Postponed ||
            (
                transaction.state == DocumentStatus.Draft &&
                    transaction.paymentType == TransactionType.CurrencyTransfer
                )
        ) {
            binding.commissionView.setLoading(true)
        }
    }

    /**
     * CurrencyTransferIncome is excluded here before the state condition in showCommissionRow is
     * checked.
     */
    override fun showTransactionDetails(commission: ShortTransactionCommissionDto) {
        if (transaction.paymentType != TransactionType.CurrencyTransferIncome) {
            showCommissionRow(commission)
        }
    }

    /**
     * A warning from the model takes precedence, so the presenter's warning is dropped then.
     */
    override fun showTransaction(warning: Warning) {
        // When the model has no warnings, the presenter's warning goes to the same banner view.
        if (transaction.warnings == null) {
            TransactionWarningPresenter(analyticsTracker).showWarning(
                context,
                window,
                binding.bannerView,
                warning,
                transaction.id,
                parentFragment?.let { it1 -> NavigationHelper.navControllerFor(it1) },
                navigationManager,
            )
        }
    }

    /**
     * Only CurrencyTransferIncome is filtered here; unlike updateSigningLock, the document state
     * is not checked.
     */
    override fun setLoading(loading: Boolean) {
        if (transaction.paymentType != TransactionType.CurrencyTransferIncome) {
            binding.commissionView.setLoading(loading)
        }
    }

    /**
     * A new error banner is built and shown on every call.
     */
    override fun showEmptyState() {
        NotificationBanner(context).Builder().apply {
            setMessage(context.getString(ResourceIds2.transaction_detail_error))
            setType(NotificationBannerView.NotificationType.ERROR)
        }.show(true)
    }

    /**
     * The inject call must come first, because presenterProvider is only set by it.
     */
    @ProvidePresenter
    fun createPresenter(): DetailGeneralTransactionPresenter {
        // The factory carries this transaction into the presenter component, which then injects
        // this view's fields.
        AppComponentHolder.component
            .createPresenterComponent(DetailGeneralTransactionPresenterFactory(transaction))
            .inject(this)

        return presenterProvider.get()
    }

    override fun setUrgentPaymentAvailable(visible: Boolean) {
        // Shows or hides the whole urgent-payment row; the presenter calls this with false for
        // non-InSigning states and on errors.
        binding.urgentPaymentCheckbox.visibility = visible.visibleOr()
    }

    override fun setUrgentPaymentHint(hint: String) {
        binding.urgentPaymentCheckbox.setCaption(hint)
    }

    /**
     * Adds a ClarifyView for each clarify model whose date is not null and skips the others; each
     * call adds the views again, so two calls produce two copies.
     */
    override fun showProgress() {
        val params = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        ).also {
            // One LayoutParams object with the top margin from clarify_margin_top is shared by
            // every ClarifyView added in this call.
            it.topMargin = resources.getDimensionPixelOffset(DimenRes2.clarify_margin_top)
        }
        transaction.clarifyModels.forEach {
            if (it.date != null) {
                val clarifyView = ClarifyView(context).also { view ->
                    view.layoutParams
                }
                clarifyView.bind(it)
                binding.contentLayout.addView(clarifyView, params)
            }
        }
    }

    /**
     * The commission arrives already formatted by the presenter (for example "+ 150 ₽") and is put
     * into the row's title resource.
     */
    override fun setUrgentPaymentCommission(commission: String) {
        binding.urgentPaymentCheckbox.setCommissionSum(commission)
    }
}
