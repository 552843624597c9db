/*
 * Draws a circular voice button as an optional translucent halo, a filled circle and a centred
 * icon, placed at offsets from the view's bottom-right corner. One state field holds either a
 * fixed appearance (Idle) or a transition between two appearances (Animating). animateTo and
 * setAppearance replace that state and request a redraw. Each onDraw advances the state, derives
 * the appearance from elapsed wall-clock time, draws it and passes it to the animation's listener,
 * posting further frames until the end time passes.
 */
package welrera.ru.commonapp.ui.chat.messages.view.widget.recording

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

class VoiceButton(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val interpolator = AccelerateDecelerateInterpolator()
    /**
     * Keyed by resource id so each icon is loaded and sized once, then reused on every frame.
     */
    private val drawableCache = hashMapOf<Int, Drawable>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Alpha out of 255 applied to the halo colour, so the halo is a faint tint of the main colour.
     */
    private val alpha = 51

    private var state: State = State.Idle(
        VoiceButtonAppearance(
            VoiceButtonAppearance.Icon.MICROPHONE_WHITE,
            60f,
            Color.BLUE,
            0f,
            80,
            80
        )
    )

    fun animateTo(
        target: VoiceButtonAppearance,
        durationMillis: Long = 250,
        listener: ((VoiceButtonAppearance) -> Unit)? = null
    ) {
        // A new animation starts from the appearance drawn at that moment, continuing any
        // earlier animation in progress.
        val current = state
        val source = when (current) {
            is State.Animating -> getCurrentAppearance()
            is State.Idle -> current.appearance
        }
        state = State.Animating(source, target, getCurrentTime(), durationMillis, listener)
        invalidate()
    }

    fun setAppearance(appearance: VoiceButtonAppearance) {
        state = State.Idle(appearance)
        invalidate()
    }

    private fun updateAnimation(current: State) {
        if (current is State.Animating) {
            // The state turns Idle only once the end time is strictly past; for example, with
            // start 1000 and duration 250 it is still animating at 1250 and idles on the target at
            // 1251.
            if (current.timestampStart + current.durationMillis < getCurrentTime()) {
                state = State.Idle(current.targetAppearance)
            } else {
                postInvalidateOnAnimation()
            }
        }
    }

    private fun getInterpolatedProgress(animating: State.Animating): Float {
        // Elapsed time is clamped to the duration so the fraction stays at most 1, e.g. 300 ms
        // elapsed of 250 gives 1.0.
        val timeLeft =
            (getCurrentTime() - animating.timestampStart).let {
                if (it > animating.durationMillis) animating.durationMillis else it
            }
        return interpolator.getInterpolation(timeLeft.toFloat() / animating.durationMillis)
    }

    private sealed class State {
        class Idle(val appearance: VoiceButtonAppearance) : State()
        class Animating(
            val sourceAppearance: VoiceButtonAppearance,
            val targetAppearance: VoiceButtonAppearance,
            val timestampStart: Long,
            val durationMillis: Long,
            val listener: ((VoiceButtonAppearance) -> Unit)?
        ) : State()
    }

    private fun getCurrentAppearance() = when (val current = state) {
        is State.Idle -> current.appearance
        is State.Animating -> VoiceButtonAppearance.interpolate(
            current.sourceAppearance,
            current.targetAppearance,
            getInterpolatedProgress(current)
        )
    }

    private fun loadDrawable(@DrawableRes resource: Int): Drawable {
        if (!drawableCache.containsKey(resource)) {
            // Bounds come from the intrinsic size, so draw places the icon at the canvas origin
            // and onDraw positions it by translating.
            val drawable = ContextCompat.getDrawable(context, resource)!!
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawableCache[resource] = drawable
        }
        return drawableCache[resource]!!
    }

    private fun getCurrentTime() = System.currentTimeMillis()

    override fun onDraw(canvas: Canvas) {
        updateAnimation(state)
        val appearance = getCurrentAppearance()
        // Circle centre measured from the right and bottom edges, e.g. width 200 with offsetRight
        // 80 gives x = 120.
        val x = width.toFloat() - appearance.offsetRight
        val y = height.toFloat() - appearance.offsetBottom

        // The halo is drawn first, beneath the main circle, and only when it would extend past it.
        if (appearance.borderRadius > appearance.radius) {
            paint.color = ColorUtils.setAlphaComponent(appearance.color, alpha)
            canvas.drawCircle(x, y, appearance.borderRadius, paint)
        }
        paint.color = appearance.color
        canvas.drawCircle(x, y, appearance.radius, paint)
        val drawable = loadDrawable(appearance.icon.resource)
        canvas.save()
        // Shifts by half the icon's intrinsic size so the icon centres on the circle.
        canvas.translate(
            x - drawable.intrinsicWidth / 2,
            y - drawable.intrinsicHeight / 2
        )
        drawable.draw(canvas)
        canvas.restore()

        // State is re-read after updateAnimation, so the listener runs only on frames where the
        // animation is still in progress.
        val current = state
        if (current is State.Animating) {
            current.listener?.invoke(getCurrentAppearance())
        }
    }

}
