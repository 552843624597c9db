/*
 * Shows a currency exchange as a LinearLayout built from a CurrencyExchangeViewModel and a list of
 * action markers. Construction inflates the layout and binds everything at once: the state, the
 * credit amount and account, the debet amount and account, a document header line, the operation
 * name and the actions. The account and header lines are SpannableStrings whose prefix and
 * remainder get two different text appearances.
 */
package app.transaction.detail

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.formatting.formatRu
import app.model.transaction.TransactionStateViewModel
import app.payment.TransactionType
import app.resources.R
import app.transaction.TransactionAmountViewModel
import app.ui.binding.TransactionDetailBinding2
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.ActionMarker
import welrera.ru.commonapp.ui.transactionDetail.view.general.BankAccountViewModel

class TransactionDetailView(
    context: Context,
    private val transaction: CurrencyExchangeViewModel,
    private val actionViews: List<ActionMarker>
) : LinearLayout(context) {

    /**
     * Declared before the init block because Kotlin runs property initializers and init blocks in
     * order, and binding must exist when bindTransaction runs. Inflating with attach set to true
     * adds the layout as a child of this view.
     */
    private val binding = TransactionDetailBinding2.inflate(LayoutInflater.from(context), this, true)

    init {
        bindTransaction(transaction)
    }

    private fun buildBankAccountText(bankAccount: BankAccountViewModel, category: TransactionType): SpannableString {
        val prefix = if (category == TransactionType.CREDIT) {
            context.getString(R.string.bankAccountCreditPrefix)
        } else {
            context.getString(R.string.bankAccountDebetPrefix)
        }
        // With a 5-character prefix and a 10-character display name, the first span covers 0 until
        // 5 and the second covers 5 until 15. SPAN_EXCLUSIVE_EXCLUSIVE stops either span from
        // growing when text is inserted at its edges.
        val text = SpannableString(prefix + bankAccount.displayName)
        text.setSpan(TextAppearanceSpan(context, R.style.Font_Regular_16_13), 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(TextAppearanceSpan(context, R.style.Font_Regular_13_13_Secondary), prefix.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    private fun buildHeaderText(transaction: CurrencyExchangeViewModel): SpannableString {
        val prefix = context.getString(R.string.documentPrefix)
        // The document number and the date, formatted as dd.MM.yyyy, fill the documentFidFormat
        // placeholders.
        val fid = context.getString(R.string.documentFidFormat, transaction.number, transaction.date.formatRu("dd.MM.yyyy"))
        val text = SpannableString(prefix + fid)
        text.setSpan(TextAppearanceSpan(context, R.style.Font_Regular_16_13), 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(TextAppearanceSpan(context, R.style.Font_Regular_13_13_Secondary), prefix.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    private fun bindTransaction(transaction: CurrencyExchangeViewModel) = with(binding) {
        stateView.bind(
            TransactionStateViewModel(
                state = transaction.state,
                modificationDate = transaction.modificationDate
            )
        )

        val creditCategory = TransactionType.CREDIT
        amountView.bindTransaction(
            TransactionAmountViewModel(
                category = creditCategory,
                amount = transaction.amountCredit
            )
        )
        // dateText receives the credit account line, not a date.
        dateText.text = buildBankAccountText(transaction.bankAccountCredit, creditCategory)

        val debetCategory = TransactionType.DEBET
        secondaryAmountView.bindTransaction(
            TransactionAmountViewModel(
                category = debetCategory,
                amount = transaction.amountDebet
            )
        )

        titleText.text = buildBankAccountText(transaction.bankAccountDebet, debetCategory)

        subtitleText.text = buildHeaderText(transaction)

        statusText.text = transaction.category.presentation

        actionsView.setActions(this@TransactionDetailView.actionViews)
    }

}
