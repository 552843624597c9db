/*
 * Shows three dots as a typing indicator. Each dot pulses its alpha between 0.5 and 1, and bind
 * starts the dots 0, 400 and 800 ms apart, so in a 1600 ms cycle each dot runs a quarter cycle
 * behind the one before it.
 */
package welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import app.chat.items.ChatItem
import app.ui.binding.TripleViewBinding

internal class TypingIndicatorViewHolder(override val containerView: View) :
    BaseViewHolder(containerView) {
    private val binding: TripleViewBinding

    init {
        binding = TripleViewBinding.bind(containerView)
    }

    /**
     * Реализует анимацию точек - точки начинают моргать поочередно
     */
    private fun blinkView(view: View) {
        val fadeIn: AlphaAnimation = AlphaAnimation(0.5f, 1.0f)
        fadeIn.duration = 800

        val fadeOut: AlphaAnimation = AlphaAnimation(1.0f, 0.5f)
        fadeOut.duration = 800

        // The two listeners start each other's animation when one ends, so the dot alternates
        // between fading out and fading in, 800 ms each, with no end step.
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                view.startAnimation(fadeOut)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                view.startAnimation(fadeIn)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        // The loop begins with the fade out, so each dot dims first.
        view.startAnimation(fadeOut)
    }

    private fun blinkSecondDot() {
        blinkView(binding.secondView)
    }

    private fun blinkThirdDot() {
        blinkView(binding.thirdView)
    }

    override fun bind(item: ChatItem) {
        super.bind(item)

        blinkView(binding.firstView)
        // The delays are posted to each dot's own view, and every bind starts new loops for all
        // three dots.
        binding.secondView.postDelayed({ blinkSecondDot() }, 400)
        binding.thirdView.postDelayed({ blinkThirdDot() }, 800)
    }

    companion object
}
