/*
 * Shows a transfer between the user's own accounts as a detail card. The constructor inflates the
 * layout and fills it at once from the given TransferViewModel, so its content is set before any
 * caller touches the view. The account rows and the title are SpannableStrings: a label prefix
 * gets one text appearance and the value after it gets another. A warning banner can come from the
 * model while binding, or later through showTransaction, which only shows it when the model
 * carried no warning.
 */
package app.transaction.detail2

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.analytics6.CommandListener
import app.commission2.ShortTransactionCommissionDto
import app.formatting.DateUtils
import app.model.transaction.TransactionStateViewModel
import app.payment.TransactionSign
import app.resources.AppResources.ResIdsTextual
import app.resources.AppResources.ResourceIds
import app.transaction.TransactionAmountViewModel
import app.ui.binding.TransactionDetailBinding8
import welrera.ru.bl.transactions.dataModel.Warning
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.utils.TransactionWarningPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.ActionMarker
import welrera.ru.commonapp.ui.transactionDetail.view.general.BankAccountViewModel
import navigation.NavigationManager
import transaction.view.TransactionListView

class TransactionDetailView(
    context: Context,
    private val window: TransactionDetailWindow,
    private val transaction: TransferViewModel,
    private val actionViews: List<ActionMarker>,
    private val analyticsTracker: CommandListener,
    private val parentFragment: Fragment?,
    private val navigationManager: NavigationManager,
) : LinearLayout(context), TransactionListView {
    /**
     * Inflated straight into this LinearLayout. It must stay declared above the init block,
     * because Kotlin runs property initializers and init blocks in source order, and
     * bindTransaction reads binding.
     */
    private val binding = TransactionDetailBinding8.inflate(LayoutInflater.from(context), this, true)

    init {
        bindTransaction(transaction)
    }

    /**
     * A CREDIT category picks the credit prefix and any other category picks the debet prefix.
     * With a 4-character prefix and a 10-character name, the label style covers 0 to 4 and the
     * value style covers 4 to 14.
     */
    private fun buildAccountLabel(bankAccount: BankAccountViewModel, category: TransactionSign): SpannableString {
        val preposition = if (category == TransactionSign.CREDIT) context.getString(ResourceIds.credit_account_label) else context.getString(ResourceIds.debet_account_label)
        val name = bankAccount.displayName

        return SpannableString(preposition + name).apply {
            setSpan(TextAppearanceSpan(context, ResIdsTextual.label_text_appearance), 0, preposition.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(TextAppearanceSpan(context, ResIdsTextual.value_text_appearance), preposition.length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun buildTitle(viewModel: TransferViewModel): SpannableString {
        val activityLabel = context.getString(ResourceIds.transfer_title_label)
        val purposeStrRes = ResourceIds.transfer_number_date
        // The document number and the date, formatted as dd.MM.yyyy, are placed into the
        // transfer_number_date format string. For example, a date of 5 March 2024 becomes
        // 05.03.2024.
        val info = context.getString(purposeStrRes, viewModel.number, DateUtils.format(viewModel.date, "dd.MM.yyyy"))
        return SpannableString(activityLabel + info).apply {
            setSpan(TextAppearanceSpan(context, ResIdsTextual.label_text_appearance), 0, activityLabel.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(TextAppearanceSpan(context, ResIdsTextual.value_text_appearance), activityLabel.length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun bindTransaction(viewModel: TransferViewModel) {
        binding.apply {
            transactionStateView.bind(TransactionStateViewModel(viewModel.state, viewModel.modificationDate))
            // The total row shows the credit amount with the CREDIT sign, and the fee row shows
            // the debet amount with the DEBET sign. TransferViewModel fills both amounts from one
            // source amount, so the two rows show the same sum.
            totalAmountRow.bindTransaction(TransactionAmountViewModel(viewModel.amountCredit, TransactionSign.CREDIT))
            titleTextView.text = buildAccountLabel(viewModel.bankAccountCredit, TransactionSign.CREDIT)

            feeView.bindTransaction(TransactionAmountViewModel(viewModel.amountDebet, TransactionSign.DEBET))
            subtitleTextView.text = buildAccountLabel(viewModel.bankAccountDebet, TransactionSign.DEBET)

            statusTextView.text = buildTitle(viewModel)
            // This caption is a fixed literal meaning a transfer between one's own accounts, not a
            // resource string.
            secondarySubtitleTextView.text = "Перевод между своими счетами"

            // The banner is only set up when the model has a warning. Without a parent fragment,
            // the presenter gets a null navigation controller.
            viewModel.warnings?.let { warning ->
                TransactionWarningPresenter(analyticsTracker).showWarning(context, window, bannerView, warning, viewModel.id, parentFragment?.findNavController(), navigationManager)
            }
            descriptionTextView.text = viewModel.paymentPurpose
            actionsView.setActions(actionViews)
        }
    }

    override fun showTransactionDetails(commission: ShortTransactionCommissionDto) {
    }

    /**
     * A warning that arrives after construction is only shown when the model had none, so the
     * banner is not filled a second time.
     */
    override fun showTransaction(warning: Warning) {
        if (warning != null) {
            if (transaction.warnings == null) {
                TransactionWarningPresenter(analyticsTracker).showWarning(context, window, binding.bannerView, warning, transaction.id, parentFragment?.findNavController(), navigationManager)
            }
        }
    }

    override fun setLoading(loading: Boolean) {

    }

    override fun showEmptyState() {
    }
}
