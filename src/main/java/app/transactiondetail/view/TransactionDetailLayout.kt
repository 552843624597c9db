/*
 * Custom LinearLayout that renders one InvoiceViewModel as the transaction detail view. On
 * construction it inflates its layout into itself and pushes the model into the child views:
 * state, amount, two styled labels, counterparty, purpose, requisites and the given actions.
 * Binding happens only from init, so a new model needs a new layout instance.
 */
package app.transactiondetail.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.formatting.DateUtils
import app.payment.TransactionSign
import app.model.transaction.TransactionStateViewModel
import app.resources.ResourceIds
import app.resources.StyleIds
import app.transaction.TransactionAmountViewModel
import app.ui.binding.TransactionDetailBinding
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.ActionMarker
import navigation.NavigationManager

class TransactionDetailLayout(context: Context?,
                              private val transaction: InvoiceViewModel,
                              private val actionViews: List<ActionMarker>,
                              private val navigationManager: NavigationManager,
                              private val parentFragment: Fragment?
) : LinearLayout(context) {

    /**
     * Inflated with attachToParent true so the children join this layout. It is declared before
     * init, and Kotlin runs initializers in declaration order, so it exists when bindTransaction
     * runs.
     */
    private val binding =
        TransactionDetailBinding.inflate(LayoutInflater.from(context), this, true)

    private fun buildAmountLabel(
        transaction: InvoiceViewModel
    ): SpannableString {
        // Only CREDIT gets the credit prefix; DEBET and any other sign get the debit prefix.
        val arrow = if (transaction.category == TransactionSign.CREDIT) {
            context.getString(ResourceIds.transactionCreditPrefix)

        } else {
            context.getString(ResourceIds.transactionDebitPrefix)

        }

        val accountName =     transaction.bankAccount.displayName

        val s = SpannableString(arrow + accountName)

        // The label style covers the prefix and the value style covers the rest: a 3-char prefix
        // with a 5-char name gives 0..3 and 3..8. EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge outside the span.
        s.setSpan(
            TextAppearanceSpan(
                context, StyleIds.labelTextAppearance
            ), 0, arrow.length, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        s.setSpan(
            TextAppearanceSpan(
                context,
                StyleIds.valueTextAppearance
            ), arrow.length, s.length, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return s
    }



    private fun buildDateLabel(
        transaction: InvoiceViewModel
    ): SpannableString {
        val arrow = context.getString(ResourceIds.transactionDocumentPrefix)

        // The number and the date, formatted as dd.MM.yyyy, fill the placeholders of a resource
        // format string.
        val docName =
            context.getString(ResourceIds.transactionDocumentNumberAndDate, transaction.number, DateUtils.formatRu(transaction.date, "dd.MM.yyyy"))

        val s = SpannableString(arrow + docName)

        s.setSpan(
            TextAppearanceSpan(
                context, StyleIds.labelTextAppearance
            ), 0, arrow.length, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        s.setSpan(
            TextAppearanceSpan(
                context,
                StyleIds.valueTextAppearance
            ), arrow.length, s.length, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return s
    }




    private fun bindTransaction(transaction: InvoiceViewModel) {

        binding.stateView.bind(TransactionStateViewModel(transaction.state, transaction.modificationDate, transaction.importedFrom))

        binding.amountView.bindTransaction(
            TransactionAmountViewModel(
                transaction.amount,
                transaction.category
            )
        )

        binding.secondaryText.text =
            buildDateLabel(transaction)

        binding.primaryText.text =
            buildAmountLabel(transaction)

        // The counterparty view also receives bankCode, the parent fragment and the
        // navigationManager held by this layout.
        binding.counterpartyView.bind(transaction.counterparty, transaction.bankCode, parentFragment, navigationManager)

        binding.tertiaryText.text = transaction.paymentPurpose

        binding.requisitesView.bind(transaction.counterparty)

        binding.actionsView.setActions(actionViews)

    }

    init {
        bindTransaction(transaction)
    }


}
