/*
 * Picks the text size from a fixed range table each time the text changes.
 */
package welrera.ru.commonapp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

class AdaptiveValueTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    /**
     * `after` is the count of characters in this change, not the full text length. Setting
     * "12345678901" at once gives after = 11 and size 14 dip.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        // Longer text gets a smaller size; 13 when no range matches
        val textSize = textSizeByWidth
            .filter { after in it.key }
            .values
            .firstOrNull() ?: 13
        // The size is applied in dip units, so it scales with screen density.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
    }

    companion object {
        /**
         * The ranges do not overlap, so at most one entry matches. A count of 12 or more matches
         * none and falls back to 13.
         */
        private val textSizeByWidth = mapOf(
            (0..7) to 18,
            (8..9) to 16,
            (10..11) to 14
        )
    }
}
