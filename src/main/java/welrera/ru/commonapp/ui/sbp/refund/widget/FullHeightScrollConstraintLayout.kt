/*
 * Measures the layout as usual and, when the content ends up shorter than the size in the parent's
 * height spec, measures a second time forcing exactly that height, so it fills the space offered.
 */
package welrera.ru.commonapp.ui.sbp.refund.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class FullHeightScrollConstraintLayout : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)

        if (measuredHeight < parentHeight) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY)
            )
        }
    }
}
