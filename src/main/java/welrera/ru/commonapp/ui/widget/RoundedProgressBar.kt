/*
 * A circular progress view. It draws a full background ring, then an arc that starts at the top
 * and grows clockwise in proportion to progress. Colors and stroke width come from styled
 * attributes, with blue, gray and 0 as the defaults.
 */
package welrera.ru.commonapp.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.resources.StyleableAttrs

class RoundedProgressBar(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private var progressColor: Int = Color.BLUE
    private var backgroundColor: Int = Color.GRAY
    private var progress: Float = 0f
    private var strokeWidth: Float = 0f
    /**
     * A single Paint is shared by both draw calls. onDraw switches its color between them.
     */
    private val paint: Paint

    init {
        // With a null context or theme, no attributes are read and the defaults stay.
        context?.theme?.obtainStyledAttributes(attrs, StyleableAttrs.RoundedProgressBar, 0, 0)?.apply {
            backgroundColor = getColor(StyleableAttrs.RoundedProgressBar_backgroundColor, backgroundColor)
            progressColor = getColor(StyleableAttrs.RoundedProgressBar_progressColor, progressColor)
            strokeWidth = getDimension(StyleableAttrs.RoundedProgressBar_strokeWidth, strokeWidth)
            // The TypedArray is recycled right after reading, as the framework requires.
            recycle()
        }

        paint = Paint().apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            // The qualified reference is needed because Paint has its own strokeWidth property.
            strokeWidth = this@RoundedProgressBar.strokeWidth
            isAntiAlias = true
        }

        // The layout editor preview shows the ring at 30%.
        if (isInEditMode) {
            setProgress(0.3f)
        }
    }

    /**
     * Progress is a fraction of a full turn and is not clamped. 0.5 sweeps 180 degrees, and values
     * above 1 simply draw the whole circle.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color = backgroundColor
        // The radius comes from width only. With width 100 and stroke 8, the circle sits at (50,
        // 50) with radius 42, matching the arc's oval only when the view is square.
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            (width / 2f - strokeWidth),
            paint
        )

        paint.color = progressColor
        // The oval is inset by the stroke width on each side. The start angle of 270 is twelve
        // o'clock, and progress 0.25 gives a 90 degree sweep ending at three o'clock.
        canvas.drawArc(
            strokeWidth,
            strokeWidth,
            width - strokeWidth,
            height - strokeWidth,
            270f, progress * 360,
            false,
            paint
        )
    }
}
