/*
 * Draws a horizontal seek bar as a rounded track, a filled part up to the progress fraction and a
 * rounded thumb. Progress only changes through setProgress; touches never move it directly and are
 * reported to the seek listener instead. A drag starts only when the press lands within the touch
 * slop of the thumb. Moves report the touched fraction, a release after moving reports the final
 * fraction, and a tap without movement or a cancel reports the progress held before the press.
 */
package welrera.ru.commonapp.ui.chat.messages.view.widget.playing

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import resources.ColorRes
import resources.DimenRes
import app.resources.StyleableAttrs
import welrera.ru.utils.resolveColorAttr

class PlaybackView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Fraction of the width that is filled and where the thumb is centred.
     */
    private var progress = 0f

    private val trackColor: Int
    private val progressColor: Int

    private val thumbWidth: Int
    private val thumbHeight: Int
    private val trackHeight: Int

    private var isTracking = false
    /**
     * Separates a real drag from a tap on the thumb, which decides what onSeekFinished receives.
     */
    private var isDragMoved = false

    /**
     * Reported back on tap or cancel so the position seen before the press is kept.
     */
    private var progressBeforeDrag = 0f

    init {

        val ta = context.obtainStyledAttributes(attrs, StyleableAttrs.PlaybackView)

        // Missing size attributes default to 0, so that part is drawn with no size.
        thumbHeight = ta.getDimension(StyleableAttrs.PlaybackView_thumbHeight, 0f).toInt()
        thumbWidth = ta.getDimension(StyleableAttrs.PlaybackView_thumbWidth, 0f).toInt()
        trackHeight = ta.getDimension(StyleableAttrs.PlaybackView_trackHeight, 0f).toInt()

        trackColor = ta.getColor(StyleableAttrs.PlaybackView_trackColor, Color.WHITE)
        progressColor = context.resolveColorAttr(ColorRes.playbackProgress)

        ta.recycle()

        setupTouchListener()
    }

    /**
     * Maps a touch x to a fraction clamped to 0..1; with width 200, x 50 gives 0.25, x -10 gives 0
     * and x 250 gives 1. A width below 1 returns 0 instead of dividing by zero.
     */
    private fun fractionAt(xPx: Float): Float {
        if (width < 1) return 0f
        val x = xPx / width

        return when {
            x < 0f -> 0f
            x > 1f -> 1f
            else -> x
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {

        val touchSlop = context.resources.getDimension(DimenRes.touchSlop).toInt()

        setOnTouchListener { view, event ->
            when {
                event.action == MotionEvent.ACTION_DOWN -> {

                    // Dragging starts only when the touch lands near the thumb
                    val thumbPx = (width * progress).toInt()
                    // With width 200, progress 0.5 and slop 10, presses from x 90 to 110 start a
                    // drag.
                    val inThumb = (thumbPx - touchSlop..thumbPx + touchSlop).contains(event.x.toInt())
                    if (inThumb) {
                        isTracking = true
                        isDragMoved = false
                        progressBeforeDrag = progress
                        return@setOnTouchListener true
                    }
                }
                // Later events are handled only during a drag; returning false otherwise lets them
                // pass on.
                isTracking -> {

                    when {
                        event.action == MotionEvent.ACTION_MOVE -> {
                            seekListener?.onSeekProgress(fractionAt(event.x))
                            // Keeps a scrolling parent from taking over the gesture while
                            // dragging.
                            parent.requestDisallowInterceptTouchEvent(true)
                            isDragMoved = true

                            return@setOnTouchListener true
                        }
                        event.action == MotionEvent.ACTION_UP && isDragMoved -> {
                            seekListener?.onSeekFinished(fractionAt(event.x))
                            isTracking = false
                            parent.requestDisallowInterceptTouchEvent(false)
                            return@setOnTouchListener true
                        }
                        // && binds tighter than ||, so this is an unmoved release or any cancel.
                        event.action == MotionEvent.ACTION_UP && !isDragMoved || event.action == MotionEvent.ACTION_CANCEL -> {
                            isTracking = false
                            seekListener?.onSeekFinished(progressBeforeDrag)
                            parent.requestDisallowInterceptTouchEvent(false)
                            return@setOnTouchListener true
                        }
                    }
                }
            }
            return@setOnTouchListener false
        }
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    private var seekListener: PlaybackListener? = null

    fun setSeekListener(listener: PlaybackListener?) {
        seekListener = listener
    }

    override fun onDraw(canvas: Canvas) {

        // Centres the track vertically and rounds its ends with half its height as radius.
        val trackTop = (height - trackHeight) / 2f

        paint.color = trackColor

        canvas.drawRoundRect(
            0f,
            trackTop,
            width.toFloat(),
            trackTop + trackHeight,
            trackHeight / 2f,
            trackHeight / 2f,
            paint
        )

        // The paint keeps this colour for the thumb as well.
        paint.color = progressColor

        canvas.drawRoundRect(
            0f,
            trackTop,
            width * progress,
            trackTop + trackHeight,
            trackHeight / 2f,
            trackHeight / 2f,
            paint
        )

        val progressTop = (height - thumbHeight) / 2f
        // thumbWidth / 2 is integer division. With width 200 and thumb width 20, progress 0 gives
        // -10, clamped to 0, and progress 1 gives 190, clamped to 180, so the thumb stays inside
        // the view.
        var progressLeft = width * progress - thumbWidth / 2
        progressLeft = when {
            progressLeft < 0 -> 0f
            progressLeft > width - thumbWidth -> (width - thumbWidth).toFloat()
            else -> progressLeft
        }

        val progressRight =
            progressLeft + thumbWidth

        canvas.drawRoundRect(
            progressLeft,
            progressTop,
            progressRight,
            progressTop + thumbHeight,
            thumbWidth / 2f,
            thumbWidth / 2f,
            paint
        )
    }
}
