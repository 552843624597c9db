/*
 * Describes how the voice button is drawn (icon, radius, color, border radius, right and bottom
 * offsets) and blends two such descriptions. interpolate mixes each numeric field linearly by
 * progress, mixes the color through ArgbEvaluatorCompat, and takes the target icon once progress
 * reaches 0.5.
 */
package welrera.ru.commonapp.ui.chat.messages.view.widget.recording

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.google.android.material.animation.ArgbEvaluatorCompat
import resources.R

data class VoiceButtonAppearance(
    val icon: Icon,

    val radius: Float,

    @ColorInt val color: Int,

    val borderRadius: Float,

    val offsetRight: Int,

    val offsetBottom: Int,
) {

    /**
     * Each constant carries the drawable resource id for its icon.
     */
    enum class Icon(@DrawableRes val resource: Int) {
        MICROPHONE_BLUE(R.drawable.chat_microphone_blue),
        MICROPHONE_WHITE(R.drawable.chat_microphone_white),
        TRASH(R.drawable.ic_arrow_retract_left),
        SEND(R.drawable.chat_send),
    }

    companion object {
        /**
         * Linearly interpolates between two appearances; the icon switches at the midpoint.
         */
        fun interpolate(
            source: VoiceButtonAppearance,
            target: VoiceButtonAppearance,
            progress: Float,
        ): VoiceButtonAppearance = VoiceButtonAppearance(
            if (progress < .5f) source.icon else target.icon,
            lerp(source.radius, target.radius, progress),
            ArgbEvaluatorCompat.getInstance().evaluate(progress, source.color, target.color),
            lerp(source.borderRadius, target.borderRadius, progress),
            lerpInt(source.offsetRight, target.offsetRight, progress),
            lerpInt(source.offsetBottom, target.offsetBottom, progress),
        )

        /**
         * Progress is not clamped, so values outside 0..1 extrapolate; radius 10 to 30 at progress
         * 0.25 gives 10 + 20 * 0.25 = 15.
         */
        private fun lerp(source: Float, target: Float, progress: Float): Float {
            val diff = target - source
            return source + diff * progress
        }

        /**
         * toInt truncates toward zero, so offsets 0 to 5 at progress 0.5 give 2.5, stored as 2.
         */
        private fun lerpInt(source: Int, target: Int, progress: Float): Int {
            return lerp(source.toFloat(), target.toFloat(), progress).toInt()
        }
    }
}
