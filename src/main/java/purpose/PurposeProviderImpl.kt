package purpose

import android.content.Context
import app.transfer.purpose.Purpose

/**
 * Both methods delegate to Purpose, passing the context held here.
 */
class PurposeProviderImpl(private val context: Context) : PurposeProvider {
    override fun parsePurpose(string: String): Purpose = Purpose.parse(string, context)

    override fun getPurposeText(purpose: Purpose, includeNdsText: Boolean): String =
        purpose.describeWithVat(context, includeNdsText)
}
