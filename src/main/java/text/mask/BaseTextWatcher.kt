/*
 * Gives TextWatcher subclasses empty implementations of all three callbacks, so a subclass
 * overrides only the ones it needs.
 */
package text.mask

import android.text.Editable
import android.text.TextWatcher

abstract class BaseTextWatcher : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // Unused
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Unused
    }

    override fun afterTextChanged(editable: Editable) {
        // Unused
    }

}
