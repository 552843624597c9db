/*
 * Wizard form view for phone entry. It inflates the form layout into itself, fills the input with
 * the given text, attaches PhoneTextWatcher and takes focus. Focus changes add a +7 prefix to an
 * empty field and clear it again on blur. getPhone returns the raw input text.
 */
package app.phone2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.ui.binding.WizardFormBinding
import welrera.ru.commonapp.ui.ActionCallback
import welrera.ru.commonapp.ui.wizard.view.WizardEditText
import welrera.ru.commonapp.utils.PhoneTextWatcher
import welrera.ru.utils.showKeyboardAndSelect

internal class PhoneEditView(
    context: Context,
    data: String
) : LinearLayout(context), ActionCallback {

    private val binding = WizardFormBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.input.apply {
            setText(data)
            addTextChangedListener(PhoneTextWatcher(this, this@PhoneEditView))
            setOnFocusChangeListener { v, hasFocus ->
                onFocusChanged(this, v, hasFocus)
            }
            // The focus listener is set first, so this request already triggers the +7 prefill for
            // empty data.
            requestFocus()
        }
    }

    override fun onAction() {
    }

    // Prefills "+7" when an empty field gains focus and clears the prefix when it loses focus
    private fun onFocusChanged(editText: WizardEditText, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Posted so the keyboard and selection are applied after the focus change has
            // finished.
            view.post {
                moveCursorToEnd(view)
            }
        }

        val phone = PhoneTextWatcher.stripPhonePrefix(editText.text.toString())
        // An input of just "+7" strips to empty, so it is reset to "" on blur.
        if (hasFocus && phone.isEmpty()) {
            editText.apply {
                setText("+7")
                // Index 2 places the cursor right after the two prefix characters.
                setSelection(2)
            }
        } else if (!hasFocus && phone.isEmpty()){
            editText.apply {
                setText("")
            }
        }
    }

    private fun moveCursorToEnd(view: View) {
        (view as EditText).showKeyboardAndSelect()
    }

    fun getPhone(): String = binding.input.text.toString()
}
