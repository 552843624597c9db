/*
 * Turns the first place a given text appears in a SpannableString into a clickable span that runs
 * a callback.
 */
package welrera.ru.design.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View

fun SpannableString.setClickableLink(link: String, onClick: () -> Unit) {
    // Only the first match is marked; for "Read terms" and link "terms" the span covers indices 5
    // to 10.
    val start = indexOf(link)

    // When the text is not found, the string is left unchanged.
    if (start >= 0) {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke()
            }
        }, start, start + link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun SpannableString.makeClickable(link: String, onClick: () -> Unit) = setClickableLink(link, onClick)
