/*
 * Makes the text between params.start and params.end italic by setting a StyleSpan on the passed
 * string in place and returning that same object; the Context is not used.
 */
package app.textstyle

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import app.textstyle.api.SpannableDecorator
import app.textstyle.api.TextStyleParams

class ItalicTextStyle(
    private val params: TextStyleParams
) : SpannableDecorator {
    override fun decorate(text: SpannableString, context: Context?): SpannableString {
        text.setSpan(StyleSpan(Typeface.ITALIC), params.start, params.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
