/*
 * Builds the detail card for one SBP transaction as a vertical LinearLayout. The init block first
 * fills every section straight from the given SpbTransactionViewDto. Then, outside the layout
 * editor, it gets a listener from the application component, built around a
 * SbpDetailTransactionPresenterFactory, and hands it this view. Moxy obtains
 * SbpDetailTransactionPresenter through providePresenter, and that presenter's only call back is
 * setRefundButtonVisible. The refund click is wired during binding; pressing it navigates to the
 * refund screen and closes the enclosing TransactionDetailWindow.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb

import app.transaction.TransactionAmountViewModel
import app.analytics6.CommandListener as AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import databinding.DetailSbpTransactionBinding
import documents.status.DocumentStatus
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import app.formatting.DateUtils
import javax.inject.Provider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.TransactionSnapshot
import welrera.ru.commonapp.app.CommonApplication as CommonApp
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.utils.TransactionWarningPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.ActionMarker
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.MoneyFormatter
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationManager
import navigation.resolveNavController
import app.payment.TransactionSign
import app.resources.ResIdsTextual
import app.resources.ResourceIds2
import app.model.transaction.TransactionStateViewModel
import visibility.toVisibility

/**
 * Lint's ViewConstructor check is silenced because this view takes its transaction, window and
 * services in the constructor and has no (Context, AttributeSet) form, so it can only be created
 * in code, not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class DetailSbpTransactionView(
    context: Context,
    private val window: TransactionDetailWindow,
    private val actionViews: List<ActionMarker>,
    private val transaction: SpbTransactionViewDto,
    private val analyticsTracker: AnalyticsTracker,
    parentDelegate: MvpDelegate<*>,
    private val garsaToService: FeatureToggleRepository,
    private val parentFragment: Fragment?,
    private val navigationManager: NavigationManager
) : LinearLayout(context), RefundButtonView {

    /**
     * Source of the presenter returned by providePresenter; being lateinit, it must be assigned
     * before Moxy asks for the presenter, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var presenterProvider: Provider<SbpDetailTransactionPresenter>

    @InjectPresenter
    lateinit var presenter: SbpDetailTransactionPresenter

    /**
     * Declared above the init block, so Kotlin inflates the layout into this view before
     * bindTransaction reads binding fields; moving it below init would make those reads hit an
     * unset property.
     */
    private val binding: DetailSbpTransactionBinding =
        DetailSbpTransactionBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        // Binding needs no presenter and runs first; the presenter only toggles the refund button
        // afterwards.
        bindTransaction(transaction)
        // isInEditMode is true in the layout editor preview, so the application component and
        // presenter wiring are skipped there and only the bound content shows.
        if (!isInEditMode) {
            val listener = CommonApp.component.sbpDetailTransactionListener(
                SbpDetailTransactionPresenterFactory(transaction)
            )
            listener.attachTo(this)
            ViewDelegateHolder(this, parentDelegate)
        }
    }

    /**
     * Initialize views
     * */
    private fun bindTransaction(transaction: SpbTransactionViewDto) {
        binding.stateView.bind(
            TransactionStateViewModel(
                state = transaction.state,
                modificationDate = transaction.modificationDate
            )
        )

        binding.amountView.bindTransaction(
            TransactionAmountViewModel(
                amount = transaction.amount,
                category = transaction.category
            )
        )

        binding.requisitesView.bind(transaction.counterparty)

        // Initial visibility comes from isNumberHidden; buildAmountTitle on the next line may
        // still hide tvNumber, and because it runs later its hide wins.
        binding.tvNumber.visibility = (!transaction.counterparty.isNumberHidden).toVisibility()

        binding.tvNumber.text = buildAmountTitle()
        binding.primaryText.text = buildPayerTitle()
        // The actions row is hidden when no ActionMarker was passed; the list is still handed to
        // setActions either way.
        binding.actionsView.visibility = actionViews.isNotEmpty().toVisibility()
        binding.actionsView.setActions(actions = actionViews)

        binding.tertiaryText.text = transaction.paymentPurpose.paymentPurpose
        binding.tertiaryText.visibility = transaction.paymentPurpose.isVisible.toVisibility()

        // The warning banner is filled only when the dto carries warnings; the NavController
        // passed along is null when there is no parent fragment.
        if (transaction.warnings != null) {
            TransactionWarningPresenter(analyticsTracker).showWarning(
                context,
                window,
                binding.notificationBannerView,
                transaction.warnings,
                transaction.id,
                parentFragment?.findNavController(),
                navigationManager
            )
        }

        setupRefundButton()
        updateRefunds()
        updateCommission()
    }

    /**
     * Shows commissionContainer for an unpaid commission, or for a C2C payment passing
     * shouldShowC2cCommission. Nothing here hides it, so otherwise its visibility is whatever the
     * layout sets. Only the C2C case also replaces titleText with the C2C commission string.
     */
    private fun updateCommission() {
        if (transaction.counterparty.hasCommission && !transaction.counterparty.isCommissionPaid) {
            binding.commissionContainer.show()
        }

        if (shouldShowC2cCommission()) {
            binding.commissionContainer.show()
            binding.titleText.text = context.getString(ResourceIds2.c2cCommission)
        }
    }

    /**
     * All three must hold: the NSPKScreenC2C toggle is on, the counterparty is a C2C payment, and
     * its document status is Executed.
     */
    private fun shouldShowC2cCommission() = garsaToService.isEnabled(FeatureToggle.NSPKScreenC2C)
            && transaction.counterparty.isC2cPayment
            && transaction.counterparty.documentStatus == DocumentStatus.Executed

    /**
     * Splits refunds by status: EXECUTED ones go to the footer and NEW ones to the header, while
     * other statuses appear in neither. Each block is hidden when its filtered list is empty.
     */
    private fun updateRefunds() {
        transaction.refunds.filter { it.status == TransactionSnapshot.TransactionStatus.EXECUTED }
            .let { refunds ->
                binding.footerLayout.visibility = refunds.isNotEmpty().toVisibility()
                binding.messageText.text = joinRefundLines(refunds)
            }
        (transaction.refunds.filter { it.status == TransactionSnapshot.TransactionStatus.NEW }).let { refunds ->
            binding.headerLayout.visibility = refunds.isNotEmpty().toVisibility()
            // For NEW refunds, a non-blank sbpRefundInfo is appended on its own line; for example,
            // one new refund plus info gives two lines, the refund line and then the info.
            val text = if (transaction.sbpRefundInfo.isNullOrBlank()) {
                joinRefundLines(refunds, isNew = true)
            } else {
                joinRefundLines(refunds, isNew = true) + "\n" + transaction.sbpRefundInfo
            }
            binding.subtitleText.text = text
        }
    }
    /**
     * Builds one line per refund joined by newlines, and an empty string for an empty list. The
     * amount is formatted as RUR, the month in the genitive case and the time as HH:mm in the
     * device locale. The two templates take these in different orders (new: amount, day, month,
     * time; executed: day, month, time, amount), so the arguments must match each template.
     */
    private fun joinRefundLines(refunds: List<TransactionSnapshot>, isNew: Boolean = false): String {
        return refunds.joinToString("\n") { refund ->
            val amount = MoneyFormatter.formatAmountWithCurrency(refund.amount, "RUR")
            val day = DateUtils.toCalendar(refund.created)[Calendar.DAY_OF_MONTH]
            val month = DateUtils.formatMonthInCase(refund.created, DateUtils.GrammaticalCase.GENITIVE)
            val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(refund.created)

            if (isNew) {
                context.getString(ResourceIds2.newRefundLine, amount, day, month, time)
            } else {
                context.getString(ResourceIds2.executedRefundLine, day, month, time, amount)
            }
        }
    }

    private fun setupRefundButton() {
        binding.actionButton.setOnClickListener { openRefundScreen() }
    }

    /**
     * Navigation happens only when a parent fragment exists and passes the transaction id as
     * transactionId to qrPayRefund. window.close runs in every case, so without a fragment the
     * window just closes.
     */
    private fun openRefundScreen() {
        parentFragment?.let { fragment ->
            navigationManager.navigate(
                fragment.resolveNavController(),
                "Samplebank".lowercase(),
                "qrPayRefund",
                null,
                listOf(
                    "transactionId" to transaction.id
                )
            )
        }
        window.close()
    }

    /**
     * Build title of amount view. It depends on isTransfer and payer data
     * */
    private fun buildAmountTitle(): SpannableString {
        // Side effect: when any of the four detail blocks flags itself present and any of the four
        // name lookups in hasMissingCounterpartyData is null or empty, tvNumber is hidden and
        // binding.view is shown instead.
        if ((isCardPaymentDetailsPresent() || isQrPaymentDetailsPresent() || isPaymentDetailsPresent() || isC2cPaymentDetailsPresent())
            && hasMissingCounterpartyData()
        ) {
            binding.tvNumber.hide()
            binding.view.show()
        }

        // Prefix priority: an SBP transfer wins, then counterparty text or any detail block, else
        // the date prefix. The value below follows the same priority, so prefix and value stay
        // paired.
        val prefix = context.getString(
            when {
                isSbpTransfer() -> ResourceIds2.sbpTransferTitlePrefix

                transaction.counterparty.hasCounterpartyText
                        || isCardPaymentDetailsPresent()
                        || isQrPaymentDetailsPresent()
                        || isPaymentDetailsPresent()
                        || isC2cPaymentDetailsPresent() -> ResourceIds2.counterpartyTitlePrefix

                else -> ResourceIds2.dateTitlePrefix
            }
        )

        // The value is picked in a fixed order: transfer recipient, then the card, QR, payment and
        // C2C detail blocks, then counterparty text, and otherwise the text from buildDateText.
        val title = when {
            isSbpTransfer() -> transaction.counterparty.sbpRecipientName

            isCardPaymentDetailsPresent() -> transaction.counterparty.sbpB2CCBRcvData?.getSbpB2CCBRcvSndTspName()

            isQrPaymentDetailsPresent() -> transaction.counterparty.sbpC2BCBRfndRcvData?.sbpSbpC2BCBRfndRcvSndTspName

            isPaymentDetailsPresent() -> transaction.counterparty.sbpB2CCBSndData?.getSbpB2CCBSndTspName()

            isC2cPaymentDetailsPresent() -> transaction.counterparty.sbpC2BCBRfnData?.sbpC2BCBRfndSndTspName

            transaction.counterparty.hasCounterpartyText -> transaction.counterparty.counterpartyText

            else -> buildDateText()
        }

        // Two adjoining spans: the prefix style covers [0, prefix.length) and the value style
        // covers the rest; for example, a 6-char prefix and a 10-char value give spans 0..6 and
        // 6..16.
        val titleText = SpannableString(prefix + title)
        titleText.setSpan(
            TextAppearanceSpan(
                context,
                ResIdsTextual.prefixAppearance
            ), 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        titleText.setSpan(
            TextAppearanceSpan(
                context,
                ResIdsTextual.valueAppearance
            ), prefix.length, titleText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return titleText
    }

    /**
     * Checks if counterparty data details are missing
     * */
    private fun hasMissingCounterpartyData() = transaction.counterparty.sbpB2CCBRcvData?.getSbpB2CCBRcvSndTspName().isNullOrEmpty()
            || transaction.counterparty.sbpC2BCBRfndRcvData?.sbpSbpC2BCBRfndRcvSndTspName.isNullOrEmpty()
            || transaction.counterparty.sbpB2CCBSndData?.getSbpB2CCBSndTspName().isNullOrEmpty()
            || transaction.counterparty.sbpC2BCBRfnData?.sbpC2BCBRfndSndTspName.isNullOrEmpty()

    /**
     * Checks whether the transaction is an SBP transfer
     * */
    private fun isSbpTransfer() = transaction.counterparty.isSbpTransfer

    /**
     * CREDIT transactions get the credit-account prefix and any other category gets the debit one;
     * the span styling is the same as in buildAmountTitle.
     */
    private fun buildPayerTitle(): SpannableString {
        val prefix = context.getString(
            if (transaction.category == TransactionSign.CREDIT) ResourceIds2.creditAccountPrefix else ResourceIds2.debitAccountPrefix
        )
        val titleText = SpannableString(prefix + transaction.bankAccount.number)
        titleText.setSpan(
            TextAppearanceSpan(
                context,
                ResIdsTextual.prefixAppearance
            ), 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        titleText.setSpan(
            TextAppearanceSpan(
                context,
                ResIdsTextual.valueAppearance
            ), prefix.length, titleText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return titleText
    }

    /**
     * Each of these four checks is false when its block is null; otherwise the block's own flag
     * decides.
     */
    private fun isCardPaymentDetailsPresent(): Boolean {
        return transaction.counterparty.sbpB2CCBRcvData?.isSbpB2CCBRcv() ?: false
    }

    private fun isQrPaymentDetailsPresent(): Boolean {
        return transaction.counterparty.sbpC2BCBRfndRcvData?.isSbpC2BCBRfndRcv ?: false
    }

    private fun isPaymentDetailsPresent(): Boolean {
        return transaction.counterparty.sbpB2CCBSndData?.isSbpB2CCBSnd() ?: false
    }

    private fun isC2cPaymentDetailsPresent(): Boolean {
        return transaction.counterparty.sbpC2BCBRfnData?.isSbpC2BCBRfnd ?: false
    }


    /**
     * The date is formatted as dd.MM.yyyy via formatRu. A non-empty transaction number selects the
     * number-and-date template, otherwise the date-only template is used.
     */
    private fun buildDateText(): String {
        val date = DateUtils.formatRu(transaction.date, "dd.MM.yyyy")

        val dateText =
            if (transaction.number.isNotEmpty()) context.getString(
                ResourceIds2.numberAndDateTitle,
                transaction.number,
                date
            )
            else context.getString(ResourceIds2.dateTitle, date)
        return dateText
    }

    /**
     * Called by SbpDetailTransactionPresenter through RefundButtonView; the button's click
     * listener is set separately in setupRefundButton.
     */
    override fun setRefundButtonVisible(isVisible: Boolean) {
        binding.actionButton.visibility = isVisible.toVisibility()
    }

    @ProvidePresenter
    fun providePresenter(): SbpDetailTransactionPresenter {
        return presenterProvider.get()
    }
}
