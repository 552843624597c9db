/*
 * Renders one payroll transaction inside a LinearLayout. The view inflates its binding into itself
 * and then fills every child view from a PayrollViewModel during construction. Two helpers build
 * two-part styled strings for the account line and the document line. bindTransaction passes the
 * state, amount, optional warning, counterparty, payment purpose, requisites and actions to their
 * child views. Binding happens once, from init.
 */
package transaction.detail

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.analytics6.CommandListener
import app.formatting.DateUtils.formatRu
import app.model.transaction.TransactionStateViewModel
import app.payment.TransactionSign
import app.resources.AppResources
import app.resources.AppStyles
import app.transaction.TransactionAmountViewModel
import app.ui.binding.TransactionDetailBinding5
import navigation.NavigationManager
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.utils.TransactionWarningPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.ActionMarker

class TransactionDetailView(
    context: Context,
    private val window: TransactionDetailWindow,
    private val transaction: PayrollViewModel,
    private val actionViews: List<ActionMarker>,
    private val analyticsTracker: CommandListener,
    private val navigationManager: NavigationManager,
    private val parentFragment: Fragment?
) : LinearLayout(context) {

    /**
     * Inflating with attachToParent true makes the layout a child of this view. The property must
     * be initialized before init uses it, which declaration order guarantees.
     */
    private val binding = TransactionDetailBinding5.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    init {
        bindTransaction(transaction)
    }

    /**
     * Produces the title text: a label prefix followed by the bank account's display name.
     */
    private fun buildAccountLabel(transaction: PayrollViewModel): SpannableString {

        val prefix = context.getString(AppResources.transactionAccountLabel)
        val bankAccount = transaction.bankAccount.displayName
        return SpannableString(prefix + bankAccount).apply {
            // The label style covers 0 until prefix.length and the value style the rest. For
            // example, a 6-character prefix and a 10-character name give spans 0–6 and 6–16.
            setSpan(TextAppearanceSpan(context, AppStyles.spanLabel), 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(TextAppearanceSpan(context, AppStyles.spanValue), prefix.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Produces the subtitle text: a label prefix followed by the document number and date.
     */
    private fun buildDateLabel(transaction: PayrollViewModel): SpannableString {

        val prefix = context.getString(AppResources.transactionDocumentLabel)
        // The date is formatted as dd.MM.yyyy and, together with the number, fills the resource
        // format string.
        val dateNumber = context.getString(AppResources.transactionNumberAndDate, transaction.number, formatRu(transaction.date, "dd.MM.yyyy"))
        return SpannableString(prefix + dateNumber).apply {
            setSpan(TextAppearanceSpan(context, AppStyles.spanLabel), 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(TextAppearanceSpan(context, AppStyles.spanValue), prefix.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun bindTransaction(transaction: PayrollViewModel) {

        binding.stateView.bind(TransactionStateViewModel(transaction.state, transaction.modificationDate))
        // The amount is always shown with the CREDIT sign, whatever the transaction's category.
        binding.amountView.bindTransaction(TransactionAmountViewModel(transaction.amount, TransactionSign.CREDIT))
        binding.subtitleView.text = buildDateLabel(transaction)
        binding.titleView.text = buildAccountLabel(transaction)

        // The banner is shown only when warnings is non-null. With no parent fragment, a null nav
        // controller is passed.
        transaction.warnings?.let { warning ->
            TransactionWarningPresenter(analyticsTracker).showWarning(
                context,
                window,
                binding.bannerView,
                warning,
                transaction.id,
                parentFragment?.findNavController(),
                navigationManager
            )
        }

        // The same counterparty value also feeds requisitesView below.
        binding.counterpartyView.bind(transaction.counterparty, transaction.bankCode, navigationManager = navigationManager)
        binding.captionView.text = transaction.paymentPurpose
        binding.requisitesView.bind(transaction.counterparty)
        binding.actionsView.setActions(actionViews)
    }
}
