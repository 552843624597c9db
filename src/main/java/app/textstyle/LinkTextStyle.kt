/*
 * Turns the range from params.start to params.end into an underlined link in the theme's link
 * colour, which runs the given PayloadAction when tapped. The span is set on the passed string,
 * and that same string is returned. The decorating Context is captured and used later, when the
 * link is drawn and when it is tapped.
 */
package app.textstyle

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.logging.errorThrowableMessage
import app.resources.AppResources
import app.textstyle.api.SpannableDecorator
import app.textstyle.api.TextStyleParams
import welrera.ru.commonapp.utils.MenuUtils
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction
import navigation.NavigationHelper

class LinkTextStyle(
    private val params: TextStyleParams,
    private val onClickAction: PayloadAction
) : SpannableDecorator {

    override fun decorate(text: SpannableString, context: Context?): SpannableString {
        // Fails with IllegalArgumentException on a null Context, since the span needs it for
        // colouring and for finding navigation.
        requireNotNull(context) { "Non-null Context object is required for LinkTextStyle!" }
        text.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                try {
                    // The whole string, not only the linked range, goes to the action.
                    val input = text.toString()
                    // Prefer the NavController of the decorating context, fall back to the widget's one.
                    val navController = NavigationHelper.findNavController(context)
                        ?: NavigationHelper.findNavController(widget.context)
                    onClickAction.execute(input, widget.context, navController)
                } catch (tr: Throwable) {
                    // Any failure in the lookup or the action is logged and swallowed, so a tap
                    // does not crash the app.
                    this.errorThrowableMessage(tr, "Failed to invoke action from ClickableSpan")
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The colour is resolved on every draw from the captured Context's theme.
                ds.color = MenuUtils.resolveThemeColor(context, AppResources.Colors.link)
                ds.isUnderlineText = true
            }
        }, params.start, params.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

}
