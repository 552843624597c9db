/*
 * A free-text payment purpose that falls back to a localized default text when its own text is
 * blank.
 */
package app.transfer.purpose

import android.content.Context
import app.resources.R

class CustomPurpose(val description: String) : Purpose() {
    override fun describe(context: Context): String {
        return description.takeIf { !it.isBlank() }
            ?: context.getString(R.string.transer_froms_custom_purpose)
    }
}
