/*
 * Hides the soft keyboard for a fragment's window, and does nothing when there is no activity or
 * the service is not an InputMethodManager.
 */
package welrera.ru.utils

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    val inputMethodManager = this.activity
        ?.getSystemService(INPUT_METHOD_SERVICE)
        ?.let { it as? InputMethodManager }
    inputMethodManager?.hideSoftInputFromWindow(this.view?.rootView?.windowToken, 0)
}
