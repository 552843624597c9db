package welrera.ru.commonapp.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * A GridView that does not scroll: it measures itself tall enough for all its rows, so it can sit
 * inside a scrolling list (the month pages of the calendar).
 */
class StaticGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The largest size a spec can carry, AT_MOST: the grid lays out every row.
        val expandedSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandedSpec)
    }
}
