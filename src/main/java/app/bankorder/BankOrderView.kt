/*
 * Inflates TransactionDetailBinding into this LinearLayout and fills it once, during construction,
 * from a BankOrderViewModel and a list of ActionMarker. The init block first calls
 * bindTransaction, which fills state, amount, number, subtitle, cashback, purpose, actions and
 * requisites. It then calls updateBankCommissionViews, which may override visibility that the
 * first pass set. Several texts are SpannableStrings split into a label part styled with
 * TransactionLabelText and a value part styled with TransactionValueText, so each builder computes
 * the split index from the exact label it prepended. No public method rebinds the view afterwards.
 */
package app.bankorder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.formatting.DateUtils
import app.model.transaction.TransactionStateViewModel
import app.payment.CashBackData
import app.payment.TransactionSign
import app.payments2.TransactionType
import app.resources.R
import app.transaction.TransactionAmountViewModel
import app.ui.binding.TransactionDetailBinding
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.ActionMarker
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show

class BankOrderView(
    context: Context,
    private val transaction: BankOrderViewModel,
    private val actionViews: List<ActionMarker>
) : LinearLayout(context) {

    /**
     * Inflated with attachToParent true, so the layout root becomes a child of this LinearLayout;
     * Kotlin runs initializers in declaration order, so binding exists before init uses it.
     */
    private val binding: TransactionDetailBinding = TransactionDetailBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Order matters: updateBankCommissionViews runs last so that its hiding of requisitesView
     * comes after bindTransaction has bound that view.
     */
    init {
        bindTransaction(transaction)
        updateBankCommissionViews(transaction)
    }

    private fun buildTypedTitle(
        transaction: BankOrderViewModel
    ): SpannableString {
        // Any sign other than CREDIT, including DEBET, gets the debit prefix.
        val typedAction = if (transaction.category == TransactionSign.CREDIT) {
            context.getString(R.string.credit_account_prefix)
        } else {
            context.getString(R.string.debit_account_prefix)
        }

        val accountName = transaction.bankAccount.displayName
        // Prefix and account name are joined with no separator, so the split point is exactly
        // typedAction.length: with a 6-character prefix, indices 0 to 5 get the label style and 6
        // to the end get the value style.
        return SpannableString(typedAction + accountName).apply {
            setSpan(
                TextAppearanceSpan(context, R.style.TransactionLabelText),
                0,
                typedAction.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                TextAppearanceSpan(context, R.style.TransactionValueText),
                typedAction.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun buildCashBackCategoryText(transaction: BankOrderViewModel): SpannableString {
        val typedAction = resources.getString(R.string.cashback_category_label)
        // Called only when mccCategoryText is non-null (see bindTransaction); a null there would
        // be rendered by the template as the text "null".
        val value = "$typedAction: ${transaction.cashBackData?.mccCategoryText}"

        return SpannableString(value).apply {
            // The label span ends at typedAction.length + 2 to also cover the ": " the template
            // inserts; with an 8-character label, indices 0 to 9 are label-styled and the value
            // starts at index 10.
            setSpan(
                TextAppearanceSpan(context, R.style.TransactionLabelText),
                0,
                typedAction.length + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                TextAppearanceSpan(context, R.style.TransactionValueText),
                typedAction.length + 2,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun formatCashBackLabel(cashBackData: CashBackData): String {
        // A null or blank category text picks cashback_label, any other text picks
        // cashback_with_category_label; either way a colon is appended.
        val defaultLabel = if (cashBackData.categoryText.isNullOrBlank()) {
            "${context.getString(R.string.cashback_label)}:"
        } else {
            "${context.getString(R.string.cashback_with_category_label)}:"
        }

        // Оставляем только часть после двоеточия
        val value = if (cashBackData.cashbackText.contains(defaultLabel)) {
            // defaultLabel ends with a colon, so a text containing it has at least one colon and
            // index 1 exists; that piece lies between the first and second colon. Label
            // "Cashback:" and text "Cashback: 100" give " 100", returned as "Cashback:  100".
            cashBackData.cashbackText.split(":")[1]
        } else {
            cashBackData.cashbackText
        }

        return "$defaultLabel $value"
    }

    /**
     * Builds "<label> <number and date>", where the number_and_date_format resource receives the
     * document number and the date formatted with the pattern dd.MM.yyyy.
     */
    private fun buildNumberAndDateText(transaction: BankOrderViewModel) = StringBuilder(
        context.getString(R.string.bank_order_number_label)
    ).apply {
        append(" ")
        append(
            context.getString(
                R.string.number_and_date_format,
                transaction.number,
                DateUtils.formatRu(transaction.date, "dd.MM.yyyy")
            )
        )
    }.let {
        SpannableString(it).apply {
            // The label resource is looked up again to find the split index; the space appended
            // after the label falls inside the value-styled range.
            setSpan(
                TextAppearanceSpan(context, R.style.TransactionLabelText),
                0,
                context.getString( R.string.bank_order_number_label).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                TextAppearanceSpan(context, R.style.TransactionValueText),
                context.getString( R.string.bank_order_number_label).length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Only when the type is BankCommision and the counterparty's bySbp is exactly true (null
     * counts as false) are sbpImageView shown and requisitesView hidden. In every other case both
     * keep whatever visibility the layout and bindTransaction left them with.
     */
    private fun updateBankCommissionViews(transaction: BankOrderViewModel) {
        val isBankCommission =
            transaction.paymentTypesEnum == TransactionType.BankCommision
        val byFast = transaction.counterParty.bySbp == true
        val shouldHideExtraViews = isBankCommission && byFast

        if (shouldHideExtraViews) {
            binding.sbpImageView.show()
            binding.requisitesView.hide()
        }
    }

    private fun bindTransaction(transaction: BankOrderViewModel) {
        binding.stateView.bind(
            TransactionStateViewModel(
                transaction.state,
                transaction.modificationDate
            )
        )
        binding.amountView.bindTransaction(
            TransactionAmountViewModel(
                transaction.amount,
                transaction.category
            )
        )

        // An empty document number hides tvNumber entirely instead of showing the label with a
        // blank value.
        if (transaction.number.isNotEmpty()) {
            binding.tvNumber.text = buildNumberAndDateText(transaction)
        } else {
            binding.tvNumber.hide()
        }
        binding.subtitleView.text = buildTypedTitle(transaction)

        // dateView carries the cashback label here: it is visible with that text when cashBackData
        // exists and gone otherwise.
        if (transaction.cashBackData != null) {
            binding.dateView.visibility = VISIBLE
            binding.dateView.text = formatCashBackLabel(transaction.cashBackData)

            // If cashBackData is present but mccCategoryText is null, cashBackCategory is neither
            // shown nor hidden here, so it keeps its inflated visibility.
            if (transaction.cashBackData.mccCategoryText != null) {
                binding.cashBackCategory.show()
                binding.cashBackCategory.text = buildCashBackCategoryText(transaction)
            }
        } else {
            binding.dateView.visibility = GONE
            binding.cashBackCategory.hide()
        }

        binding.valueView.text = transaction.paymentPurpose

        binding.actionsView.setActions(actionViews)

        // requisitesView is bound on every path; updateBankCommissionViews may hide it afterwards.
        binding.requisitesView.bind(transaction.counterParty)
    }
}
