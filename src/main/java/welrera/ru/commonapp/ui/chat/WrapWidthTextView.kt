package welrera.ru.commonapp.ui.chat

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import kotlin.math.ceil

/**
 * A [AppCompatTextView] whose measured width is the width of its widest line plus the compound paddings.
 */
class WrapWidthTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Measures this view and sets its width to wrap the content.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The base measure must run first, because it builds the layout that is read below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var maxWidth = 0.0f
        val lineCount = layout.lineCount
        for (lineIndex in 0 until lineCount) {
            val lineWidthFloat = layout.getLineMax(lineIndex)
            if (lineWidthFloat > maxWidth) {
                maxWidth = lineWidthFloat
            }
        }
        // Height is kept from the base measure; ceil rounds up, so a 120.3px widest line gives
        // 121px, never less than the text.
        setMeasuredDimension(
            ceil(maxWidth).toInt() + compoundPaddingLeft + compoundPaddingRight, measuredHeight
        )
    }
}
