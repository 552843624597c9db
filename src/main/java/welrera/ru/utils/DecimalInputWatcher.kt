/*
 * Corrects decimal text after each edit. A leading delimiter gets a 0 prefix, and the fraction is
 * cut to maxFractionSize characters. Each correction goes to onCorrect when one is given;
 * otherwise it is written back into the Editable.
 */
package welrera.ru.utils

import android.text.Editable
import android.text.TextWatcher

class DecimalInputWatcher(
    private val delimiter: Char,
    private val maxFractionSize: Int,
    private val onCorrect: ((text: String) -> Unit)?
) : TextWatcher {

    /**
     * Rejects a zero or negative limit when the watcher is built.
     */
    init {
        if (maxFractionSize <= 0) {
            throw IllegalArgumentException("maxFractionSize argument in constructor DecimalStringLimitTextWatcher must be > 0")
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        val stringText = editable.toString()
        if (stringText.startsWith(delimiter)) {
            val correctValue = "0$stringText"
            // Replacing the Editable runs afterTextChanged again on the new text, while the rest
            // of this call still checks the original string.
            onCorrect?.invoke(correctValue) ?: editable.replace(0, editable.length, correctValue)
        }
        if (stringText.contains(delimiter)) {
            val parts = stringText.split(delimiter)
            if (parts.size > 1) {
                val fraction = parts[1]
                // Блок на случай если пользователь вставил например 100, в maxFractionSize = 0
                if (maxFractionSize <= 0) {
                    val correctValue = parts[0]
                    onCorrect?.invoke(correctValue) ?: editable.replace(0, editable.length, correctValue)
                }
                // Основной блок
                if (fraction.length > maxFractionSize) {
                    // Rebuilds the text from the part before the first delimiter, a dot and the
                    // first maxFractionSize fraction characters, so with a limit of 2, "12.3456"
                    // becomes "12.34".
                    val correctValue = "${parts[0]}.${
                        fraction.substring(startIndex = 0, endIndex = maxFractionSize)
                    }"
                    onCorrect?.invoke(correctValue) ?: editable.replace(0, editable.length, correctValue)
                }
            }
        }
    }
}
