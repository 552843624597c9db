/*
 * Shows a transaction's amount with its category sign as text, and shrinks the font when the
 * formatted string is long.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.amount

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import welrera.ru.utils.MoneyFormatter
import app.transaction.TransactionAmountViewModel

class TransactionAmountView(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    fun bindTransaction(transaction: TransactionAmountViewModel) {
        val amount = transaction.amount
        val category = transaction.category

        // With no category, the amount is formatted with no sign.
        val sign = category?.sign ?: ""

        setText(MoneyFormatter.formatMoneyWithLabel(amount, sign, false))
        // Longer amounts get a smaller text size
        val textSize = textSizeRanges.filterKeys { it.contains(text.length) }
            .entries
            .map { it.value }
            .firstOrNull() ?: TEXT_SIZE_DEFAULT_SP
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    }

    private companion object {
        const val TEXT_SIZE_DEFAULT_SP = 32

        /**
         * The ranges don't overlap, so at most one size matches. For example, 10 chars gives 40sp
         * and 17 gives 32sp, while 25 matches none and falls back to 32sp.
         */
        val textSizeRanges = mapOf(
            IntRange(0, 14) to 40,
            IntRange(15, 20) to TEXT_SIZE_DEFAULT_SP
        )
    }
}
