/*
 * Shows or hides the soft keyboard for a view through InputMethodManager; showKeyboard delegates
 * to showKeyboardAndSelect without selection.
 */
package welrera.ru.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun View.hideKeyboard(hideFlags: Int = 0) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Clearing focus first leaves the view unfocused once the keyboard closes.
    this.clearFocus()
    imm.hideSoftInputFromWindow(windowToken, hideFlags)
}

fun EditText.showKeyboard(showFlag: Int = InputMethodManager.SHOW_IMPLICIT) {
    this.showKeyboardAndSelect(showFlags = showFlag)
}

fun EditText.showKeyboardAndSelect(showFlags: Int = InputMethodManager.SHOW_IMPLICIT, select: Boolean = false) {
    // The view is made focusable so requestFocus can take effect before the keyboard is requested.
    this.isFocusable = true
    this.isFocusableInTouchMode = true
    this.requestFocus()
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, showFlags)
    if (select) {
        // Places the cursor after the last character.
        this.setSelection(text.length)
    }

}
