/*
 * Renders a two-image progress indicator inside itself. Each setProgress call picks a step
 * drawable for the second image from the count. In first-month mode it also switches the first
 * image between in-progress and complete at 5. Otherwise the first image is left as it was.
 */
package welrera.ru.commonapp.ui.invitefriend.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.ui.binding.ImagePairBinding
import app.resources.DrawableRes2

class PdbProgressBar(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    private val binding: ImagePairBinding =
        ImagePairBinding.inflate(LayoutInflater.from(context), this, true)

    fun setProgress(currentProgress: Int, isFirstMounth: Boolean) {

        val redRes = when (currentProgress) {
            0 -> DrawableRes2.progressStepEmpty
            1 -> DrawableRes2.progressStep1
            2 -> DrawableRes2.progressStep2
            3 -> DrawableRes2.progressStep3
            4 -> DrawableRes2.progressStep4
            else -> if (currentProgress > 4) {
                DrawableRes2.progressStepFull
            } else
                DrawableRes2.progressStepEmpty
        }
        if (isFirstMounth) {
            binding.firstImage.setImageResource(
                if (currentProgress < 5)
                    DrawableRes2.firstMonthProgress
                else
                    DrawableRes2.firstMonthComplete
            )
        }
        binding.secondImage.setImageResource(redRes)
    }
}
