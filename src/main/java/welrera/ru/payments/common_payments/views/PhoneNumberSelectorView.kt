/*
 * Phone number field with a contact name label and a search button, set up in one of two modes.
 * onPhoneEntered attaches a PhoneTextWatcher that passes the raw field text on each change.
 * onNumberPicked attaches a PhoneNumberFormatWatcher that passes a parsed PhoneNumber. Both
 * callbacks hide the contact name, and both modes wire the search button to searchAction and set
 * their own focus behaviour. The watcher and numberWatcher fields let a later mode, or
 * setPhoneNumber, detach the watcher installed earlier.
 */
package welrera.ru.payments.common_payments.views

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import welrera.ru.commonapp.utils.PhoneNumber
import welrera.ru.commonapp.utils.PhoneNumberFormatWatcher
import welrera.ru.commonapp.utils.PhoneTextWatcher
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.visibleOr
import resources.ColorRes2
import databinding.ViewPhoneNumberSelectorBinding

class PhoneNumberSelectorView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private var watcher: PhoneTextWatcher? = null
    private var numberWatcher: PhoneNumberFormatWatcher? = null
    /**
     * The button listener reads this at click time, so it can be assigned before or after either
     * mode is set up.
     */
    var searchAction: () -> Unit = {}
    private val binding = ViewPhoneNumberSelectorBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * This is the picked-number mode: an empty field that loses focus is reset and loses focus,
     * and an empty field that gains focus is reset to empty with no prefix.
     */
    private val editTextBehaviorFocus =
        { editText: TextInputEditText, _: View, focus: Boolean ->
            if (!focus && (editText.text == null || editText.text?.isEmpty() == true)) {
                editText.setText("")
                editText.clearFocus()
            }
            if (focus && (editText.text == null || editText.text?.isEmpty() == true)) {
                editText.setText("")
            }
        }

    /**
     * This is the typed-number mode: focusing an empty field inserts "+7" and puts the cursor
     * after it at index 2, and leaving the field with only "+7" or nothing empties it again.
     */
    private val phoneNumberEditTextBehaviorFocus =
        { editText: TextInputEditText, _: View, focus: Boolean ->
            if (!focus && (editText.text == null || editText.text?.isEmpty() == true || editText.text.toString() == "+7")) {
                editText.setText("")
                editText.clearFocus()
            }
            if (focus && (editText.text == null || editText.text?.isEmpty() == true)) {
                editText.setText("+7")
                editText.setSelection(2)
            }
        }

    fun phoneText(text: String?) {
        binding.phoneEditText.setText(text)
    }

    /**
     * This flag changes only through nameHighlighted(Boolean), which also recolors the label.
     */
    var nameHighlighted: Boolean = false
        private set

    fun nameHighlighted(highlighted: Boolean) {
        nameHighlighted = highlighted
        if (highlighted) {
            binding.nameLabel.setTextColor(
                ContextCompat.getColor(context, ColorRes2.color2)
            )
        } else {
            binding.nameLabel.setTextColor(
                ContextCompat.getColor(context, ColorRes2.color3)
            )
        }
    }

    /**
     * visibleOr derives the label's visibility from whether the name is non-empty; a non-empty
     * name also removes all padding from the phone field, while an empty one leaves the padding as
     * it was.
     */
    fun setContactName(name: String) {
        binding.contactName.setText(name)
        binding.contactName.visibility = name.isNotEmpty().visibleOr()

        if (name.isNotEmpty()) {
            binding.phoneEditText.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Any format watcher is detached first so only the raw-text watcher reacts to edits, and the
     * field is capped at 15 characters.
     */
    fun onPhoneEntered(action: (String) -> Unit) {
        hint("")
        // Each change hides the contact name before passing on the current text, so typing drops a
        // shown contact.
        watcher = PhoneTextWatcher(binding.phoneEditText) {
            binding.contactName.hide()
            action(binding.phoneEditText.text.toString())
        }

        val phone = binding.phoneEditText
        phone.filters = arrayOf(InputFilter.LengthFilter(15))

        numberWatcher?.let { phone.removeTextChangedListener(it) }
        phone.addTextChangedListener(watcher)

        phone.setOnFocusChangeListener { view, b ->
            phoneNumberEditTextBehaviorFocus(
                phone,
                view,
                b
            )
        }
        binding.searchButton.setOnClickListener {
            searchAction()
        }
    }

    val phoneText: String
        get() = binding.phoneEditText.text.toString()

    /**
     * The raw-text watcher is detached and forgotten, then a new PhoneNumberFormatWatcher is
     * attached whose callback gets the parsed number; a previous format watcher is detached first.
     */
    fun onNumberPicked(action: (PhoneNumber) -> Unit) {
        hint("")
        val phone = binding.phoneEditText
        watcher?.let { phone.removeTextChangedListener(it) }
        watcher = null

        val formatWatcher = numberWatcher
        formatWatcher?.let {
            phone.removeTextChangedListener(it)
            numberWatcher =
                PhoneNumberFormatWatcher(binding.phoneEditText, phone.context) { number ->
                    binding.contactName.hide()
                    action(number)
                }
            phone.addTextChangedListener(numberWatcher)
        } ?: run {
            numberWatcher = PhoneNumberFormatWatcher(binding.phoneEditText, phone.context) { number ->
                binding.contactName.hide()
                action(number)
            }
            phone.addTextChangedListener(numberWatcher)
        }
        phone.setOnFocusChangeListener { view, b ->
            editTextBehaviorFocus(
                phone,
                view,
                b
            )
        }
        binding.searchButton.setOnClickListener {
            searchAction()
        }
    }

    /**
     * Any non-null value, including the empty string that both modes pass, keeps the label
     * collapsed and sets a fixed hint inside the field.
     */
    private fun hint(hint: String?) {
        hint?.let {
            binding.phoneInputLayout.isExpandedHintEnabled = false
            binding.phoneInputLayout.hint = hint

            binding.phoneEditText.hint = "Введите номер телефона"
        }
    }

    /**
     * The number is formatted through PhoneNumberFormatWatcher.format and set with all watchers
     * attached, so they react to it.
     */
    fun formattedPhone(number: String) {
        val formattedNumber = PhoneNumberFormatWatcher.format(number, context).formattedNumber
        binding.phoneEditText.setText(formattedNumber)
    }

    /**
     * Only the raw-text watcher is detached while the spaced number is set, so its callback and
     * the hiding of the contact name are skipped; it is re-attached afterwards.
     */
    fun setPhoneNumber(number: String) {
        val current = watcher
        current?.let { binding.phoneEditText.removeTextChangedListener(it) }
        binding.phoneEditText.setText(PhoneTextWatcher.formatPhoneSpaced(number))
        current?.let { binding.phoneEditText.addTextChangedListener(it) }
    }
}
