/*
 * Wraps a Material TextInputLayout and TextInputEditText into one form field. The init block
 * configures it from XML attributes: label, hint, suffix, helper and error text, read-only mode
 * and the validation trigger. A Validator passed to setValidator runs according to that trigger:
 * on every text change, when focus leaves the field, or only when the owner calls validateInput.
 * Every error goes through error(), which keeps the errorNotNull flag behind isInvalid in step
 * with the shown message. The view saves its own text, error and helper text in a SavedState and
 * keeps its children from saving theirs, and text() replaces the value without firing the callback
 * registered through onTextChanged.
 */
package welrera.ru.payments.common_payments.views

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.extensions.onTextChanged
import welrera.ru.validators.base.ValidationResult
import welrera.ru.validators.base.Validator
import participants.navigation.ColorResources
import participants.navigation.ImageResources
import participants.navigation.StyleableIds
import resources.MoneyEditTextStyleable
import app.logging.warnFormat
import text.mask.BaseTextWatcher
import databinding.ViewPaymentInputBinding

/** Стандартное текстовое поле ввода с лейблом, хинтом, ошибкой и валидацией. */
open class PaymentInputView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * This is declared before the init block, so the layout is inflated before init calls the
     * setters that use editText and inputLayout.
     */
    private val binding = ViewPaymentInputBinding.inflate(LayoutInflater.from(context), this, true)

    /** Текущее значение ошибки — true если ошибка показана. */
    private var errorNotNull = false

    /**
     * This is set by setValidator; while it is null, validateInput returns SuccessValidation and
     * leaves the shown error as it is.
     */
    private var validatorInternal: Validator? = null
    private var isCursorColorEnabled: Boolean = false
    /**
     * This holds the watcher from onTextChanged, which text() detaches and re-attaches around
     * setText so programmatic values are not reported to it.
     */
    private var textWatcher: TextWatcher? = null

    /** Лямбда клика по полю в режиме только для чтения. */
    var onTrailingIconClickListener: () -> Unit = {}

    /**
     * init overwrites this from the validateTrigger attribute, whose default of 1 maps to
     * ON_FOCUS_CHANGED.
     */
    private var validateTrigger: ValidationTrigger = ValidationTrigger.ON_FOCUS_CHANGED

    init {
        // All attributes are read first and then applied, and the typed array is recycled only
        // after the last setter has run.
        context.obtainStyledAttributes(attrs, MoneyEditTextStyleable.PaymentInputView, 0, 0).apply {
            val textAppearanceRes = getResourceId(MoneyEditTextStyleable.PaymentInputView_textAppearance, -1)
            val maxLen = getInt(MoneyEditTextStyleable.PaymentInputView_maxLength, -1)
            val inputType = getInt(MoneyEditTextStyleable.PaymentInputView_inputType, InputType.TYPE_CLASS_TEXT)
            val imeAction = getInt(MoneyEditTextStyleable.PaymentInputView_imeOptions, EditorInfo.IME_ACTION_NEXT)
            val hint = getString(MoneyEditTextStyleable.PaymentInputView_hint)
            val floating = getString(StyleableIds.defaultCountA1)
            val inputHintText = getString(StyleableIds.defaultCountB1)
            val suffixText = getString(MoneyEditTextStyleable.PaymentInputView_suffix)
            val isReadOnly = getBoolean(MoneyEditTextStyleable.PaymentInputView_readOnly, false)
            val helperEnabled = getBoolean(MoneyEditTextStyleable.PaymentInputView_helperEnabled, true)
            val errorEnabled = getBoolean(MoneyEditTextStyleable.PaymentInputView_errorEnabled, true)
            val trigger = getInteger(MoneyEditTextStyleable.PaymentInputView_validateTrigger, 1)

            validateTrigger = ValidationTrigger.fromXmlValue(trigger)
            textAppearance(textAppearanceRes)
            maxLength(maxLen)
            setInputType(inputType)
            setImeOptions(imeAction)
            layoutHint(hint)
            // suffix runs before readOnly, so the end-icon mode that readOnly sets afterwards is
            // the one that stays; with readOnly false that is the clear-text icon.
            suffix(suffixText)
            inputHint(inputHintText)
            floatingHint(floating)
            readOnly(isReadOnly)
            setHelperEnabled(helperEnabled)
            setErrorEnabled(errorEnabled)

            recycle()
        }

        // This lets the framework call onSaveInstanceState for this view, which Android does only
        // for views that have an id.
        isSaveEnabled = true
    }

    // region setters

    private fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    /**
     * A zero or negative value, including the default -1, leaves the filters untouched; a positive
     * value replaces all existing filters with a single LengthFilter, so 10 caps input at 10
     * characters.
     */
    private fun maxLength(maxLength: Int) {
        if (maxLength > 0) {
            editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
    }

    /**
     * This runs only when the attribute is present; the hint then stays collapsed above the field
     * instead of expanding inside it.
     */
    private fun floatingHint(text: String?) {
        text?.let {
            inputLayout.isExpandedHintEnabled = false
            inputLayout.hint = it
        }
    }

    /** Устанавливает доп. текст внутри поля для подсказки. */
    @JvmName("setInputHint")
    fun inputHint(text: String?) {
        // A null value keeps the previous in-field hint.
        text?.let { editText.hint = it }
    }

    /** Устанавливает значение и контролирует курсор, чтобы не слетал выбор. */
    @JvmName("setText2")
    fun text(text: String) {
        // A lone "0" is shown as an empty field, so text("0") clears the input while text("05") is
        // kept.
        val fixed = if (text.contentEquals("0")) "" else text
        // The cursor position is taken before the text is replaced and clamped by
        // restoreSelection; for example, cursor 5 followed by text("150") ends at 3 if the field
        // has focus.
        val selectionBefore = editText.selectionStart
        // Only the stored callback watcher is detached, so listeners added in other ways still see
        // this change.
        textWatcher?.let { editText.removeTextChangedListener(it) }
        editText.setText(fixed)
        textWatcher?.let { editText.addTextChangedListener(it) }
        restoreSelection(selectionBefore)
    }

    private fun textAppearance(@StyleRes res: Int) {
        // Zero or negative ids, including the default -1, are skipped.
        if (res > 0) TextViewCompat.setTextAppearance(editText, res)
    }

    val editText: TextInputEditText
        get() = binding.textInputEditText

    val inputLayout: TextInputLayout
        get() = binding.textInputLayout

    /**
     * This reflects only the last call to error() and is not recomputed from the validator.
     */
    val isInvalid: Boolean
        get() = errorNotNull

    /**
     * This sets the enabled state and the matching text color together, and disable() does the
     * same as enable(false).
     */
    fun enable(enabled: Boolean) {
        editText.isEnabled = enabled
        val color = if (enabled) ColorResources.enabledText else ColorResources.disabledText
        editText.setTextColor(ContextCompat.getColor(context, color))
    }

    fun disable() {
        editText.isEnabled = false
        editText.setTextColor(
            ContextCompat.getColor(context, ColorResources.disabledText)
        )
    }

    /**
     * When fieldValue is given it is validated instead of the current text; both are trimmed
     * first, so "  abc " is checked as "abc".
     */
    fun validateInput(fieldValue: String? = null): ValidationResult {
        var result: ValidationResult =
            ValidationResult.SuccessValidation

        // A field that is INVISIBLE or GONE is skipped and reported as SuccessValidation, and its
        // error stays as it was.
        if (visibility == View.VISIBLE) {
            val value = fieldValue?.trim() ?: editText.text.toString().trim()
            validatorInternal?.let { validator ->
                result = validator.validate(value)
                // ErrorValidation shows its message and SuccessValidation clears the error; any
                // other result is returned without touching the error.
                if (result is ValidationResult.ErrorValidation) {
                    error(errorMessage(result as ValidationResult.ErrorValidation))
                } else if (result is ValidationResult.SuccessValidation) {
                    error(null)
                }
            }
        }
        return result
    }

    /**
     * Only this view is frozen, not its children, so the inner EditText keeps none of its own
     * state and the text comes back through SavedState instead.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * This restores only this view's own state, matching the save above, so the children are not
     * thawed separately.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }


    /**
     * The new watcher reports the full text after each edit, and the one stored here is the one
     * text() detaches.
     */
    fun onTextChanged(action: (String) -> Unit) {
        textWatcher = ActionTextWatcher(action)
        editText.addTextChangedListener(textWatcher)
    }


    /**
     * Text, error and helper text are stored as plain strings, so span formatting is not kept.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return SavedState(superState).also {
            it.text = editText.text.toString()
            it.error = inputLayout.error?.toString()
            it.helperText = inputLayout.helperText?.toString()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // This expects the SavedState built by onSaveInstanceState; setText here runs with
        // watchers attached, so attached callbacks see the restored text.
        val ss = state as SavedState
        super.onRestoreInstanceState(ss)
        editText.setText(ss.text)
        inputLayout.error = ss.error
        inputLayout.helperText = ss.helperText
    }

    /** Включает кастомный курсор при value = true. */
    @JvmName("setCursorColorEnabled")
    fun cursorColorEnabled(value: Boolean) {
        // Passing false only records the flag, and a cursor drawable that was already applied
        // stays.
        isCursorColorEnabled = value
        if (value) applyCursorDrawable(editText, ImageResources.cursor_red)
    }

    private fun applyCursorDrawable(text: EditText, @DrawableRes drawable: Int) {
        try {
            // API 29 and later have a public setter; older versions write the drawable id into
            // TextView's private mCursorDrawableRes field by reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                text.setTextCursorDrawable(ContextCompat.getDrawable(text.context, drawable))
            } else {
                val mCursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                mCursorDrawableRes.isAccessible = true
                mCursorDrawableRes.set(text, Integer.valueOf(drawable))
            }
        } catch (_: Exception) {
            // Any exception, such as the field being absent on a given platform build, is logged
            // and swallowed, and the default cursor stays.
            warnFormat(this, "CursorColorUtil", "Failed to apply cursor drawable")
        }
    }


    @JvmName("helperEnabledAttr")
    private fun setHelperEnabled(enabled: Boolean) {
        inputLayout.isHelperTextEnabled = enabled
    }

    @JvmName("errorEnabledAttr")
    private fun setErrorEnabled(enabled: Boolean) {
        inputLayout.isErrorEnabled = enabled
    }

    /**
     * A null value changes nothing; a non-null suffix also removes the end icon.
     */
    fun suffix(text: String?) {
        text?.let {
            inputLayout.suffixText = it
            inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
        }
    }

    /**
     * Read-only mode makes the field unfocusable, hides the cursor and sends taps to a debounced
     * listener; editable mode undoes all of this and shows the clear-text end icon.
     */
    fun readOnly(value: Boolean) {
        if (value) {
            editText.setCursorVisible(false)
            editText.setFocusable(false)
            editText.setFocusableInTouchMode(false)
            // The lambda reads onTrailingIconClickListener at click time, so assigning it after
            // readOnly(true) still takes effect.
            editText.setDebouncedClickListener { onTrailingIconClickListener() }
            inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
        } else {
            editText.setCursorVisible(true)
            editText.setFocusable(true)
            editText.setFocusableInTouchMode(true)
            editText.setOnClickListener(null)
            inputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        }
    }

    /** A finished search shows the clear icon, so the entered value can be wiped for a new search. */
    fun setSearchCompleted(completed: Boolean) {
        inputLayout.endIconMode = if (completed) TextInputLayout.END_ICON_CLEAR_TEXT else TextInputLayout.END_ICON_NONE
    }

    /** Back to waiting for input: no error and no search icon. */
    fun resetSearchState() {
        error(null)
        setSearchCompleted(false)
    }

    /**
     * Unlike inputHint, a null value here clears the label.
     */
    fun layoutHint(text: String?) {
        inputLayout.hint = text
    }

    /** Устанавливает ошибку или убирает её; флаг errorNotNull отражает состояние. */
    @JvmName("setError2")
    fun error(error: String?) {
        // errorNotNull follows the argument alone, so an empty string still counts as an error for
        // isInvalid.
        inputLayout.error = error
        errorNotNull = error != null
    }

    /** Устанавливает вспомогательный текст под полем. */
    @JvmName("setHelperText2")
    fun helperText(text: String?) {
        inputLayout.helperText = text
    }


    /**
     * This is protected so subclasses can change the IME action later; init applies the imeOptions
     * attribute, which defaults to IME_ACTION_NEXT.
     */
    protected fun setImeOptions(imeOption: Int) {
        editText.imeOptions = imeOption
    }

    /**
     * A position past the new text length is clamped to the end, and the selection is applied only
     * while the field has focus.
     */
    private fun restoreSelection(selection: Int) {
        val text = editText.text
        text?.let {
            if (selection <= it.length) {
                setSelectionIfFocused(selection)
            } else {
                setSelectionIfFocused(it.length)
            }
        }
    }

    private fun setSelectionIfFocused(selection: Int) {
        if (editText.hasFocus()) editText.setSelection(selection)
    }

    /**
     * Call this after construction, because the trigger is already fixed from XML and decides
     * which listeners are installed; every edit goes through onValueChanged, and only
     * ON_FOCUS_CHANGED also validates when focus leaves the field.
     */
    fun setValidator(validator: Validator) {
        validatorInternal = validator
        editText.onTextChanged { text ->
            onValueChanged(text, validateTrigger)
        }
        if (validateTrigger == ValidationTrigger.ON_FOCUS_CHANGED) {
            // This replaces any focus listener already set on the EditText.
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) validateInput()
            }
        }
    }

    /**
     * Only ON_TEXT_CHANGED validates while typing; the other triggers clear a shown error as soon
     * as the text changes, so an old message does not wait for the next validation.
     */
    private fun onValueChanged(text: String, validate: ValidationTrigger) {
        when (validate) {
            ValidationTrigger.ON_TEXT_CHANGED -> validateInput(text)
            ValidationTrigger.ON_DEMAND -> error(null)
            ValidationTrigger.ON_FOCUS_CHANGED -> error(null)
        }
        // The validator's onError callback, if set, gets the new text after every change, whatever
        // the trigger or result.
        validatorInternal?.onError?.invoke(text)
    }

    /**
     * A non-empty errorString is used as is; otherwise the result's string resource id is resolved
     * through the context.
     */
    private fun errorMessage(result: ValidationResult.ErrorValidation): String {
        val message = result.errorString
        return if (message.isNullOrEmpty()) context.getString(result.errorStringResource)
        else message
    }

    private enum class ValidationTrigger(val xmlEnumValue: Int) {
        ON_DEMAND(0),
        ON_FOCUS_CHANGED(1),
        ON_TEXT_CHANGED(2);

        companion object {
            /**
             * Unknown XML values fall back to ON_DEMAND, so 5 gives ON_DEMAND and 2 gives
             * ON_TEXT_CHANGED.
             */
            fun fromXmlValue(value: Int) = entries.firstOrNull { it.xmlEnumValue == value } ?: ON_DEMAND
        }
    }

    // endregion


    // region Internal watcher

    private class ActionTextWatcher(private val action: (String) -> Unit) : BaseTextWatcher() {
        /**
         * This passes the whole text after each change, so typing "7" after "1" reports "17".
         */
        override fun afterTextChanged(s: Editable) = action(s.toString())
    }

    // SavedState
    private class SavedState : BaseSavedState {
        /**
         * The three strings are carried on top of the superclass state, and the parcel constructor
         * must read them in the same order that writeToParcel writes them.
         */
        var text: String? = null
        var error: String? = null
        var helperText: String? = null

        constructor(superState: Parcelable?) : super(superState)

        /**
         * The single-argument parcel constructor of BaseSavedState is deprecated on newer APIs,
         * hence the suppression.
         */
        @Suppress("DEPRECATION")
        private constructor(parcel: Parcel?) : super(parcel) {
            text = parcel?.readString()
            error = parcel?.readString()
            helperText = parcel?.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(text)
            out.writeString(error)
            out.writeString(helperText)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    // The framework rebuilds the state here, through the private parcel
                    // constructor.
                    override fun createFromParcel(parcel: Parcel) = SavedState(parcel)
                    override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
                }
        }
    }
// endregion
}
