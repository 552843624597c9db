/*
 * Functional contract that transforms a spannable string, given an optional context.
 */
package app.textstyle.api

import android.content.Context
import android.text.SpannableString

fun interface SpannableDecorator {

    fun decorate(text: SpannableString, context: Context?): SpannableString

}
