/*
 * Adapts TextWatcher to a single callback that receives the full text after each edit. A null
 * Editable arrives as the string "null".
 */
package welrera.ru.utils

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher(private val afterTextChangeListener: (text: String) -> Unit) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {
        afterTextChangeListener.invoke(s.toString())
    }
}
