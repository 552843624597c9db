package welrera.ru.payments.common_payments.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import welrera.ru.commonapp.utils.moneyInput.MoneyInputDelegate
import moneyinput.MoneyInputField
import commonpayments.ColorResources
import commonpayments.TextAppearanceResources

/**
 * Money input behaviour comes from a MoneyInputField delegate created separately for each view.
 */
class MoneyInputView(context: Context, attrs: AttributeSet) : PaymentInputView(context, attrs), MoneyInputDelegate by MoneyInputField() {

    init {
        // The currency symbol and the Done key are set once at construction, on the textInput
        // inherited from PaymentInputView.
        applyCurrencySymbol(editText)
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        setupHelperText()
    }

    private fun setupHelperText() {
        inputLayout.setHelperTextTextAppearance(TextAppearanceResources.helperText)
        inputLayout.setHelperTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, ColorResources.helperText)))
    }
}
