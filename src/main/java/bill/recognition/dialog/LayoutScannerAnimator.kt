/*
 * Drives a scanner effect on the bound layout: the divider and imageTwo slide down and back
 * together without end, and on request imageTwo shrinks and fades while a given view grows into
 * place. The set and the divider's animator are kept in fields so the stop methods can reach the
 * loop started earlier. Both stay null until the first layout pass after startLoopingAnimation.
 * Until then cancelAnimations does nothing, and finishLoopAfterRepeat attaches no listener.
 */
package bill.recognition.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.ui.binding.ActionPanelBinding
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show

/*
 * Анимация сканирования, точка входа в нее - startLoopingAnimation
 * Запускает циклическую анимацию перемещения завесы сканера вместе со вторым изображением. Остановить можно 2-мя путями:
 *
 * 1. Вызвав finishLoopAfterRepeat, что завершит текущую анимацию на очередном повторе,
 *      когда завеса находится в конечном положении (translationY больше 1),
 *          после чего запустит анимацию появления переданного view
 * 2. Вызвав cancelAnimations, что моментально завершит текущую анимацию
 */
@Suppress("SameParameterValue")
class LayoutScannerAnimator(private val binding: ActionPanelBinding) {

    /**
     * Set inside the layout callback of startLoopingAnimation and cleared by cancelAnimations;
     * finishLoopAfterRepeat cancels it but keeps the reference.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Kept apart from the set because the repeat listener is attached to this animator alone.
     */
    private var veilAnimator: ObjectAnimator? = null

    private fun scaleOutLayout(view: View, block: () -> Unit) {
        // Hidden first so the veil line does not stay on screen while imageTwo shrinks.
        binding.divider.makeInvisible()
        // The pivot sits at 7/8 of the width, so scaling to 0.125 leaves a strip near the right
        // edge: for a width of 800 the pivot is 700, and the shrunk image spans 612.5 to 712.5.
        binding.imageTwo.pivotX = binding.imageTwo.width - (binding.imageTwo.width / 8f)
        binding.imageTwo.animate()
            .scaleX(0.125f)
            .setDuration(400)
            .setInterpolator(AccelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Alpha is zeroed before show() so the view does not flash at full opacity
                    // before the fade-in starts.
                    view.alpha = 0f
                    view.show()
                    val set = AnimatorSet().apply {
                        // imageTwo fades out while the view fades in and grows from 0.375 to full
                        // size on both axes, all within the same 500 ms.
                        playTogether(
                            ObjectAnimator.ofFloat(binding.imageTwo, View.ALPHA, 0f),
                            ObjectAnimator.ofFloat(view, View.ALPHA, 1f),
                            ObjectAnimator.ofFloat(view, View.SCALE_X, 0.375f, 1f),
                            ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.375f, 1f)
                        )
                        duration = 500
                        interpolator = DecelerateInterpolator()
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // This inner set is held in no field, so cancelAnimations cannot
                                // stop it, and block runs once the fade-in ends.
                                block()
                            }
                        })
                    }
                    set.start()
                }
            })
            .start()

    }

    fun cancelAnimations() {
        // Each field is nulled after cancel, so a second call finds nothing and returns.
        animatorSet?.run {
            cancel()
            removeAllListeners()
            animatorSet = null
        }
        // Dropping listeners here also removes the repeat handler added by finishLoopAfterRepeat,
        // so it cannot start scaleOutLayout later.
        veilAnimator?.run {
            cancel()
            removeAllListeners()
            veilAnimator = null
        }
    }

    // Запустить анимацию циклического перемещения завесы сканера
    fun startLoopingAnimation(view: View) {
        // Heights are read in a global layout callback, which runs once the views have been
        // measured; the listener removes itself at the end, so the loop is built only once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The travel is imageOne's height minus a third of imageTwo's: with heights 600
                // and 300, both views move from 0 to 500 px and back.
                val dif = binding.imageOne.height - (binding.imageTwo.height / 3f)
                veilAnimator = ObjectAnimator.ofFloat(binding.divider, View.TRANSLATION_Y, 0f, dif).apply {
                    // With REVERSE, each repeat flips direction, so repeat events alternate
                    // between the bottom end (dif) and the top end (0).
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                }
                val imageAnimator = ObjectAnimator.ofFloat(binding.imageTwo, View.TRANSLATION_Y, 0f, dif).apply {
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                }
                animatorSet = AnimatorSet().apply {
                    play(veilAnimator).with(imageAnimator)
                    // A duration set on an AnimatorSet applies to each child, so each one-way pass
                    // takes 1000 ms.
                    duration = 1000
                    start()
                }
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    fun finishLoopAfterRepeat(view: View, block: () -> Unit) {
        // Clears earlier listeners so that repeated calls do not stack several handlers on the
        // veil animator.
        veilAnimator?.removeAllListeners()
        veilAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                // A repeat fires at either end, and translationY above 1 picks the bottom end,
                // e.g. 500, so the shrink starts from the lower position. A repeat at the top
                // waits one more pass.
                if (binding.divider.translationY > 1f) {
                    // Canceling the set stops both sliding views before scaleOutLayout takes over
                    // imageTwo.
                    animatorSet?.cancel()
                    scaleOutLayout(view, block)
                }
            }
        })
    }
}
