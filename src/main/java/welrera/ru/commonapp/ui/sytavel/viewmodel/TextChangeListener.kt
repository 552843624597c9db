/*
 * Single-method functional interface, so callers can pass a lambda receiving the text.
 */
package welrera.ru.commonapp.ui.sytavel.viewmodel

fun interface TextChangeListener {
    fun onTextChanged(text: String)
}
