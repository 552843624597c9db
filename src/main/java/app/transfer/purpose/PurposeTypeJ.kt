/*
 * A fixed payment purpose whose text is the localized Purp_J string.
 */
package app.transfer.purpose

import android.content.Context
import app.resources.R

object PurposeTypeJ : Purpose() {
    override fun describe(context: Context): String {
        return context.getString(R.string.Purp_J)
    }
}
