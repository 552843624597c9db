/*
 * Pulses four wave views in a loop of staggered grow-and-fade animations, starting as soon as the
 * view is built. The animating flag drives the loop: startPulse sets it and starts one cycle, and
 * each finished cycle starts the next while the flag holds. stopPulse clears the flag and cancels
 * the running set, so the waves are reset to full size and opacity. Detaching from the window
 * stops the loop, and saved state carries only the flag.
 */
package welrera.ru.commonapp.customView

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.swipe.NFCAnimatedBinding

class NFCAnimatedView : ConstraintLayout {

    private val binding: NFCAnimatedBinding
    /**
     * True between startPulse and stopPulse, and checked at the start and end of every cycle.
     */
    private var animating = false
    /**
     * The cycle now running. It is replaced by a new set each cycle and cleared by stopPulse.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * The two-argument constructor used by layout inflation. It forwards to the one below with
     * zero style values.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, attrs = set)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        binding = NFCAnimatedBinding.inflate(LayoutInflater.from(context), this)
        // The pulse begins at construction, without waiting for the view to be attached to a
        // window.
        startPulse()
    }

    private fun startWaves() {
        // Stops a new cycle from being built after stopPulse.
        if (!animating) return
        // A fresh AnimatorSet is built each cycle, and the listener below is attached to this one
        // only.
        animatorSet = AnimatorSet()
        val animatorSet1 = createWaveAnimation(binding.firstWave, 0)
        // Start delays of 0, 133, 266 and 400 ms stagger the four waves. Each wave grows for 540
        // ms and then shrinks for 540 ms, so one cycle ends after about 1480 ms.
        val animatorSet2 = createWaveAnimation(binding.secondWave, 133)
        val animatorSet3 = createWaveAnimation(binding.thirdWave, 266)
        val animatorSet4 = createWaveAnimation(binding.forthWave, 400)

        animatorSet?.playTogether(
            animatorSet1,
            animatorSet2,
            animatorSet3,
            animatorSet4
        )
        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            // This callback fires both after a natural finish and after a cancel. The flag decides
            // between looping and resetting.
            override fun onAnimationEnd(animator: Animator) {
                if (animating) {
                    startWaves()
                } else {
                    resetWaveViews()
                }
            }

            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {}
        })
        animatorSet?.start()
    }

    /**
     * Puts a wave back to full size and opacity, undoing whatever point a cancelled animation
     * stopped at.
     */
    private fun resetWaveView(view: View) {
        view.clearAnimation()
        view.scaleX = 1.0f
        view.scaleY = 1.0f
        view.alpha = 1.0f
    }

    private fun resetWaveViews() {
        listOf(
            binding.firstWave,
            binding.secondWave,
            binding.thirdWave,
            binding.forthWave
        ).forEach {
            resetWaveView(it)
        }
    }

    /**
     * Builds one wave: scale goes from 1.0 to 1.1 with alpha from 0.5 to 1.0, then back. The
     * duration of 540 applies to each child animator, and the delay is set on the whole set.
     */
    private fun createWaveAnimation(view: View, startDelay: Long): AnimatorSet {
        val scaleXIncrease = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f)
        val scaleYIncrease = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f)
        val scaleXDecrease = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1.0f)
        val scaleYDecrease = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1.0f)
        val alphaIncrease = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1.0f)
        val alphaDecrease = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.5f)

        val animatorSet = AnimatorSet().apply {
            play(scaleXIncrease).with(scaleYIncrease).with(alphaIncrease)
            // after(scaleXIncrease) places the shrinking group behind the growing one. The paired
            // scaleY and alpha animators run together with each group.
            play(scaleXDecrease).with(scaleYDecrease).with(alphaDecrease).after(scaleXIncrease)
            duration = 540
            setStartDelay(startDelay)
        }
        return animatorSet
    }

    fun startPulse() {
        // A second call while the loop is running does nothing, so it does not start a second
        // loop.
        if (animating) return
        animating = true
        startWaves()
    }

    fun stopPulse() {
        // The flag is cleared before cancel, so the end callback that cancel triggers resets the
        // waves instead of starting another cycle.
        animating = false
        animatorSet?.cancel()
        animatorSet = null
    }

    /**
     * Stops the loop when the view leaves the window, so the animators stop updating it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPulse()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Restores only the flag. It does not start or stop the animation itself.
        val s = state as SavedState
        super.onRestoreInstanceState(s.getSuperState())
        this.animating = s.animating
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState!!)
        ss.animating = this.animating
        return ss
    }

    companion object

    class SavedState : BaseSavedState {
        var animating = false

        constructor(superState: Parcelable) : super(superState)
        constructor(parcel: Parcel) : super(parcel) {
            // 0 stands for true, -1 for false
            this.animating = parcel.readInt() == 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt((if (animating) 0 else -1))
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(source: Parcel): SavedState {
                        return SavedState(source)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
