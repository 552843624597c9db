package welrera.ru.commonapp.ui

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows [message] in a long snackbar anchored to [view].
 */
fun showMessage(view: View, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
}
