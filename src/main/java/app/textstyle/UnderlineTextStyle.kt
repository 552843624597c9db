/*
 * Underlines the text between params.start and params.end by setting an UnderlineSpan on the
 * passed string in place and returning it; the Context is ignored.
 */
package app.textstyle

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import app.textstyle.api.SpannableDecorator
import app.textstyle.api.TextStyleParams

class UnderlineTextStyle(
    private val params: TextStyleParams
) : SpannableDecorator {
    override fun decorate(text: SpannableString, context: Context?): SpannableString {
        text.setSpan(UnderlineSpan(), params.start, params.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
