/*
 * Reformats a money field after each edit. The currency suffix and spaces are stripped, commas
 * become dots, and the value is checked against the amount patterns, then regrouped in threes with
 * " <symbol>" appended. The result goes to the onReplace callback rather than being written here,
 * and it is kept in lastValue. Input that fails the check falls back to the previous accepted
 * value.
 */
package welrera.ru.commonapp.utils.moneyInput

import android.text.Editable
import androidx.annotation.VisibleForTesting
import text.mask.BaseTextWatcher

class MoneyInputWatcher(
    val currencySymbol: String,
    private val onReplace: (Editable, String, String) -> Unit
) : BaseTextWatcher() {

    val symbolWithSpace get() = " $currencySymbol"

    private var updating: Boolean = false
    private var lastValue: String? = null

    override fun afterTextChanged(editable: Editable) {
        val originValue = editable.toString()
        if (originValue.isEmpty()) return

        replaceIfChanged(originValue) { correctValue ->
            onReplace(editable, originValue, correctValue)
        }
    }

    @VisibleForTesting
    fun replaceIfChanged(originValue: String, replace: (String) -> Unit) {
        // Nothing runs while the flag set through setUpdating is on, or when the text equals the
        // last value this watcher produced or accepted, so the replacement it triggers does not
        // loop back through formatting.
        if (!updating && originValue != lastValue) {
            val correctValue = formatAmount(originValue, prevValue = lastValue ?: "")
            if (correctValue != originValue) {
                lastValue = correctValue
                replace(correctValue)
            } else {
                lastValue = originValue
            }
        }
    }

    fun stripCurrency(str: String): String {
        return if (currencySymbol.isNotEmpty()) str.substringBefore(symbolWithSpace) else str
    }

    fun formatAmount(originValue: String, prevValue: String): String {
        // Example: "1234,5 ₽" loses its suffix, becomes "1234.5", is grouped into "1 234.5" and is
        // returned as "1 234.5 ₽".
        var value = stripCurrency(originValue)
            .replace(" ", "").replace("\u00a0", "")
            .replace(',', '.')

        // Drop leading zeros of values like "012"
        if (zeroWithNumbers.matches(value)) {
            // Every leading zero is removed, so "000" becomes empty and "00.5" becomes ".5", and
            // the next check turns both into an empty result.
            while (value.startsWith("0")) {
                value = value.substring(1, value.length)
            }
        }

        // An eleventh integer digit or a third fraction digit fails validation and reaches the
        // else branch, which restores prevValue.
        return when {
            value.isEmpty() || value.startsWith(".") -> ""
            isValidAmount(value) -> appendCurrency(groupDigits(value))
            else -> prevValue
        }
    }

    private fun appendCurrency(str: String): String {
        return if (currencySymbol.isNotEmpty()) str + symbolWithSpace else str
    }

    private fun groupDigits(value: String): String {
        if (value.count() <= 3) {
            return value
        }
        val pointIndex = value.indexOf('.')
        val totalIntegerLength = if (pointIndex == -1) value.count() else pointIndex
        if (totalIntegerLength <= 3) {
            return value
        }

        // For a 7-digit integer part, triples is 2 and leftover is 1, which gives "1 234 567"
        // before any fraction is re-attached.
        val triples: Int = totalIntegerLength / 3
        val leftover = totalIntegerLength - triples * 3

        val stringBuilder = StringBuilder()
        if (leftover > 0) {
            stringBuilder.append(value.substring(0, leftover))
            stringBuilder.append(" ")
        }

        for (i in 0 until triples) {
            val start = leftover + i * 3
            if (i > 0) {
                stringBuilder.append(" ")
            }
            stringBuilder.append(value.substring(start, start + 3))
        }

        if (pointIndex > 0) {
            stringBuilder.append(value.substring(pointIndex))
        }
        return stringBuilder.toString()
    }

    private fun isValidAmount(originValue: String): Boolean {
        return when (originValue.isEmpty()) {
            true -> true
            else -> wholeAmountPattern.matches(originValue) || zeroPattern.matches(originValue)
        }
    }

    fun setUpdating(isUpdating: Boolean) {
        updating = isUpdating
    }

    companion object {
        /**
         * This pattern allows up to ten integer digits with no leading zero and at most two
         * fraction digits, while zeroPattern covers amounts below one.
         */
        private val wholeAmountPattern = Regex("[1-9]\\d{0,9}([.,]\\d{0,2})?")
        private val zeroPattern = Regex("0([.,]\\d{0,2})?")

        private val zeroWithNumbers = Regex("0\\d+([.,]\\d{0,2})?")
    }
}
