/*
 * Edit field for money amounts that shows a currency symbol after the number. Text, numeric value
 * and symbol handling go to one MoneyInputField, whose watcher is exposed as formatState. The
 * symbol comes from an XML attribute when a context is given. The view also keeps the caret in
 * front of the trailing symbol and carries a string through saved instance state.
 */
package welrera.ru.commonapp.customView

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.EditText
import welrera.ru.commonapp.utils.moneyInput.MoneyInputDelegate
import welrera.ru.commonapp.utils.moneyInput.MoneyInputWatcher
import moneyinput.MoneyInputField
import resources.Styleables

/**
 * поле ввода денежной суммы с символом валюты
 */
class MoneyEditText(
    context: Context?, attrs: AttributeSet?
) : MBEditText(context, attrs), MoneyInputDelegate {

    /**
     * The single formatter holding the value and symbol. Every property below reads or writes
     * through it.
     */
    private val moneyFormatter = MoneyInputField()

    init {
        if (context != null) {
            val attributes = context.obtainStyledAttributes(attrs, Styleables.MoneyEditText, 0, 0)
            // Falls back to a fixed default symbol when the attribute is not set.
            val currency = attributes.getString(Styleables.currencySymbol) ?: "\u20bd"
            applyCurrencySymbol(this, currency)
            // The typed array is recycled after reading because it is a pooled resource.
            attributes.recycle()
        }
    }

    override fun applyCurrencySymbol(textInput: EditText, currencySymbol: String) {
        moneyFormatter.applyCurrencySymbol(textInput, currencySymbol)
    }

    /**
     * Setting goes through setValue, and numericValue through setAmountValue, so the formatter
     * receives the new value rather than the text being set directly.
     */
    var rawText: String
        get() = moneyFormatter.rawValue
        set(value) { moneyFormatter.setValue(value) }

    val formatState: MoneyInputWatcher
        get() = moneyFormatter.moneyTextWatcher

    val displayText: String
        get() = moneyFormatter.rawText

    var numericValue: Double?
        get() = moneyFormatter.amount
        set(value) { moneyFormatter.setAmountValue(value) }

    /** Callers read and write these as calls; the JVM names keep clear of the property accessors. */
    @JvmName("numericValueOrNull")
    fun getNumericValue(): Double? = numericValue

    @JvmName("applyRawText")
    fun setRawText(value: String) { rawText = value }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // States not created by this view go straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        val savedState = state as SavedState
        // The watcher's updating flag is set while the symbol is reapplied and the superclass
        // restores its text. It is cleared afterwards, so both changes happen under that flag.
        formatState.setUpdating(true)
        applyCurrencySymbol(this, savedState.currencySymbol)

        super.onRestoreInstanceState(savedState.superState)
        formatState.setUpdating(false)
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(rawText, super.onSaveInstanceState())
    }

    private class SavedState : BaseSavedState {
        constructor(currencySymbol: String, superState: Parcelable?) : super(superState) {
            this.currencySymbol = currencySymbol
        }

        /**
         * Reads the fields in the order writeToParcel wrote them: superclass state first, then the
         * string. A null string becomes empty.
         */
        constructor(source: Parcel) : super(source) {
            this.currencySymbol = source.readString() ?: ""
        }

        val currencySymbol: String


        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeString(currencySymbol)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val text = text?.toString() ?: ""

        var changeToEnd = false
        // Keeps the caret out of the trailing symbol. For example, with text of length 6 ending in
        // a two-character symbolWithSpace, the allowed end is 4, so a caret at 5 is moved to 4.
        if (text.isNotEmpty()) {
            val ending = formatState.symbolWithSpace
            if (text.endsWith(ending)) {
                val desiredIndexToStart = text.length - ending.length
                changeToEnd = selStart > desiredIndexToStart
                if (changeToEnd) {
                    // setSelection calls back into this method with 4, which is not past the
                    // limit, so that second call reaches super.
                    setSelection(desiredIndexToStart)
                }
            }
        }
        // The superclass hears of the selection only when it was not redirected.
        if (!changeToEnd) {
            super.onSelectionChanged(selStart, selEnd)
        }
    }
}
