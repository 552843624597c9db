/*
 * A payment input for money amounts that forwards the MoneyInputDelegate members to its
 * MoneyInputField. Its own helpers read and set the amount, the hint and the text listener through
 * that same field.
 */
package welrera.ru.payments.common_payments.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import welrera.ru.commonapp.utils.moneyInput.MoneyInputDelegate
import moneyinput.MoneyInputField
import welrera.ru.commonapp.utils.moneyInput.MoneyInputWatcher
import commonpayments.ColorResources
import commonpayments.TextAppearanceResources

/**
 * The field is taken as a constructor parameter so that a single instance both backs the
 * delegation and stays reachable as moneyField.
 */
class MoneyInputView private constructor(
    context: Context,
    attrs: AttributeSet,
    private val moneyField: MoneyInputField
) : PaymentInputView(context, attrs), MoneyInputDelegate by moneyField {

    /**
     * Constructor for layout inflation; each view gets a fresh MoneyInputField.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, MoneyInputField())

    /** Formats amounts the way the field shows them. */
    val formatter: MoneyInputWatcher
        get() = moneyField.moneyTextWatcher

    /** The entered amount; null while the field is empty. */
    fun getMoneyValue(): Double? = moneyField.amount

    fun setAmount(value: String) = moneyField.setFormattedText(value)

    fun changeHintText(hint: String) = moneyField.setHint(hint)

    fun onValueChange(action: (String) -> Unit) = onTextChanged(action)

    init {
        applyCurrencySymbol(editText)
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        setupHelperText()
    }

    private fun setupHelperText() {
        inputLayout.setHelperTextTextAppearance(TextAppearanceResources.helperText)
        inputLayout.setHelperTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, ColorResources.helperText)))
    }
}
