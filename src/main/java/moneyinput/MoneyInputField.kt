/*
 * Turns an EditText into a money entry field that shows a currency symbol, formats typed text
 * through a MoneyInputWatcher and reads the amount back as a Double. applyCurrencySymbol must run
 * first, because it sets the lateinit textInput and moneyTextWatcher that the other members use.
 * On Meizu devices running Android 7.x or 8.x, it only sets a decimal number input type and
 * attaches neither the watcher nor the key listener. Elsewhere the watcher reports each reformat
 * through onReplace, which rewrites the text and repositions the cursor.
 */
package moneyinput

import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.widget.EditText
import logging.warnThrowableMessage
import welrera.ru.commonapp.utils.moneyInput.MoneyInputDelegate
import welrera.ru.commonapp.utils.moneyInput.MoneyInputWatcher

@Suppress("NestedBlockDepth")
class MoneyInputField : MoneyInputDelegate {

    /**
     * Covers both API levels of each release, 26 and 27 for Oreo and 24 and 25 for Nougat.
     */
    private val isOreoDevice: Boolean = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
            Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1

    private val isNougatDevice: Boolean = Build.VERSION.SDK_INT == Build.VERSION_CODES.N ||
            Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1

    private val isMeizuDevice: Boolean = "meizu".equals(Build.BRAND, ignoreCase = true)

    lateinit var moneyTextWatcher: MoneyInputWatcher
    private lateinit var textInput: EditText

    override fun applyCurrencySymbol(textInput: EditText, currencySymbol: String) {
        this.textInput = textInput
        textInput.hint = "0 $currencySymbol"

        // A new watcher is built on every call, so a changed symbol takes effect only through this
        // method.
        moneyTextWatcher = MoneyInputWatcher(currencySymbol, ::onReplace)
        if (usesDecimalWorkaround()) {
            textInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            textInput.addTextChangedListener(moneyTextWatcher)
            textInput.keyListener = MoneyKeyListener(currencySymbol)
        }
    }

    private fun onReplace(editable: Editable, prev: String, formatted: String) {
        replaceText(editable, prev, formatted)
    }

    val rawValue: String
        get() = moneyTextWatcher.currencySymbol

    /**
     * Text with the currency symbol removed by the watcher; a null text becomes an empty string
     * first.
     */
    val rawText: String
        get() = textInput.text?.toString().orEmpty().let(moneyTextWatcher::stripCurrency)

    val amount: Double?
        get() = parseAmount()

    /**
     * Strips all whitespace and turns a comma into a dot, so "1 234,5" parses to 1234.5. Empty
     * text gives null, while unparsable text is logged and gives 0.0.
     */
    private fun parseAmount(): Double? {
        val raw = rawText
        if (raw.isEmpty()) return null
        return try {
            raw.replace(whitespaceRegex, "").replace(",", ".").toDouble()
        } catch (e: NumberFormatException) {
            warnThrowableMessage(e, "convert $raw to double failed")
            0.0
        }
    }

    fun setValue(value: String) = replaceTextSilently(value, oldCurrencySymbol = moneyTextWatcher.currencySymbol)

    fun setHint(textHint: String) {
        textInput.hint = textHint
    }

    /**
     * The watcher is detached so that setText does not trigger another reformat. It is reattached
     * only off the workaround path, because that path never attached it.
     */
    fun setFormattedText(amount: String) {
        val cursorPos = textInput.selectionStart

        textInput.removeTextChangedListener(moneyTextWatcher)
        textInput.setText(moneyTextWatcher.formatAmount(amount, amount))
        setCursorSafely(cursorPos)

        if (!usesDecimalWorkaround()) {
            textInput.addTextChangedListener(moneyTextWatcher)
        }
    }

    /**
     * The watcher stays attached here, so the plain Double text, for example "5.0", is then
     * reformatted by it; null clears the field.
     */
    fun setAmountValue(value: Double?) {
        textInput.setText(value?.toString().orEmpty())
    }

    private fun usesDecimalWorkaround(): Boolean = (isNougatDevice || isOreoDevice) && isMeizuDevice

    private fun replaceText(editable: Editable, prev: String, formatted: String) {
        // The cursor is read before replace, because replacing the text moves it.
        val oldCursorPos = textInput.selectionStart
        editable.replace(0, prev.length, formatted)
        placeCursor(prev, editable.toString(), oldCursorPos)
    }

    /**
     * A cursor at 0 jumps to the end. Otherwise the cursor shifts by the change in length but may
     * not pass the symbol. For example, with old cursor 3, prev length 4, edited length 7 and a
     * 2-character symbolWithSpace, the cursor becomes 6, which exceeds the limit of 5, so it is
     * set to 5. A negative result leaves the selection as replace left it.
     */
    private fun placeCursor(prev: String, edited: String, oldCursorPos: Int) {
        if (oldCursorPos == 0) {
            textInput.setSelection(edited.length)
            return
        }
        val cursorPos = oldCursorPos + (edited.length - prev.length)
        val symbolOffset = moneyTextWatcher.symbolWithSpace.length
        when {
            cursorPos in 0..(edited.length - symbolOffset) -> textInput.setSelection(cursorPos)
            edited.length >= symbolOffset && cursorPos > 0 -> textInput.setSelection(edited.length - symbolOffset)
        }
    }

    /**
     * Clamps the restored position to the new text length, since the formatted text may be
     * shorter.
     */
    private fun setCursorSafely(oldPosition: Int) {
        textInput.text?.let { text ->
            if (oldPosition <= text.length) {
                setCursorIfFocused(oldPosition)
            } else {
                setCursorIfFocused(text.length)
            }
        }
    }

    private fun setCursorIfFocused(cursor: Int) {
        if (textInput.hasFocus()) {
            textInput.setSelection(cursor)
        }
    }

    /**
     * Rebuilds the field for a new symbol while keeping the stripped text, and does nothing if the
     * symbol is unchanged. The old watcher is removed first so it does not stay attached with the
     * old symbol. setText then runs through the newly attached watcher.
     */
    private fun replaceTextSilently(
        newCurrencySymbol: String,
        oldCurrencySymbol: String,
    ) {
        if (newCurrencySymbol == oldCurrencySymbol) {
            return
        }
        val rawText = rawText
        textInput.removeTextChangedListener(moneyTextWatcher)
        applyCurrencySymbol(textInput, newCurrencySymbol)
        textInput.setText(rawText)
    }

    /**
     * Accepts unsigned decimal input: digits, dot, comma, space and each character of the currency
     * symbol. The numeric decimal input type asks for a number keyboard.
     */
    private class MoneyKeyListener(private val currencySymbol: String) : DigitsKeyListener(false, true) {
        private val allowedChars = "0123456789., ".toCharArray()

        override fun getAcceptedChars(): CharArray = allowedChars + currencySymbol.toCharArray()

        override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    companion object {
        /**
         * Matches each single whitespace character and is compiled once for all instances.
         */
        private val whitespaceRegex = "\\s".toRegex()
    }
}
