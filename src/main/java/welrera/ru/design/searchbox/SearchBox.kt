/*
 * Routes the query input and the lens icon to two replaceable listener slots, so callers can swap
 * listeners without adding new watchers. The keyboard's search key and the lens both feed the same
 * action listener.
 */
package welrera.ru.design.searchbox

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import searchbox.SearchBoxBinding

/**
 * A search field: a lens icon beside a one-line query input. Callers get each change of the query
 * through [setOnTextChangedListener] / [setTextChangedListener], the search action (lens tap or
 * the keyboard's search key) through [setOnActionListener], and reach the inner views through
 * [binding], e.g. for shared-element transitions.
 */
class SearchBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated straight into this layout, so the search views are its children from construction
     * on.
     */
    private val binding: SearchBoxBinding =
        SearchBoxBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both text setters write this one slot, so the later call wins, and null silences text
     * changes.
     */
    private var textChangedListener: ((Editable?) -> Unit)? = null
    private var actionListener: (() -> Unit)? = null

    init {
        binding.searchBoxEditText.isSingleLine = true
        binding.searchBoxEditText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Added once here and read through the field on each change, so listeners set later still
        // get updates.
        binding.searchBoxEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                textChangedListener?.invoke(s)
            }
        })
        // Only the search action is consumed, even with no action listener set. Other actions
        // return false and get the default handling.
        binding.searchBoxEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                actionListener?.invoke()
                true
            } else {
                false
            }
        }
        // A lens tap triggers the same action as the keyboard's search key.
        binding.searchBoxIconLens.setOnClickListener { actionListener?.invoke() }
    }

    fun binding(): SearchBoxBinding = binding

    fun setOnTextChangedListener(listener: ((Editable?) -> Unit)?) {
        textChangedListener = listener
    }

    fun setTextChangedListener(listener: ((CharSequence?) -> Unit)?) {
        // Editable is a CharSequence, so the plain listener is wrapped and receives that same
        // Editable. Null clears the slot.
        textChangedListener = listener?.let { l -> { editable: Editable? -> l(editable) } }
    }

    fun setOnActionListener(listener: (() -> Unit)?) {
        actionListener = listener
    }

    fun showKeyboard() {
        // Focus comes first so the keyboard opens for this field. SHOW_IMPLICIT only asks, and the
        // system may decline.
        binding.searchBoxEditText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.searchBoxEditText, InputMethodManager.SHOW_IMPLICIT)
    }
}
