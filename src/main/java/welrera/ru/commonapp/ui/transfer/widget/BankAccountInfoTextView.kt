/*
 * A text view that shows an account name followed by its ending, drawing the ending in the theme's
 * accent color, which is resolved once at construction.
 */
package welrera.ru.commonapp.ui.transfer.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

class BankAccountInfoTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    private val accentColor: Int

    init {
        val tv = TypedValue()
        // Passing true follows attribute references, so tv.data holds the final value rather than
        // a reference.
        context.theme.resolveAttribute(android.R.attr.colorAccent, tv, true)
        accentColor = tv.data

        // Sample text appears only in the layout editor preview.
        if (isInEditMode) {
            showAccountInfo(
                "С Корпоративная карта",
                "** 1234"
            )
        }
    }

    fun showAccountInfo(accountName: String, ending: String) {
        val info = SpannableStringBuilder()
            .append(accountName)
            .append(" ")
            .append(ending, ForegroundColorSpan(accentColor), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        setText(info)
    }
}
