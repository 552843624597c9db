/*
 * Implements PurposeProvider by delegating to Purpose with the Context held here.
 */
package purpose

import android.content.Context
import app.transfer.purpose.CustomPurpose
import app.transfer.purpose.Purpose

class PurposeProviderImpl(private val context: Context) : PurposeProvider {
    /**
     * A string that matches no known Purpose becomes a CustomPurpose holding that string, so
     * parsing never returns null.
     */
    override fun parsePurpose(string: String): Purpose =
        Purpose.findPurpose(string, context) ?: CustomPurpose(string)

    override fun getPurposeText(purpose: Purpose, includeNdsText: Boolean): String =
        purpose.describeWithVat(context, includeNdsText)
}
