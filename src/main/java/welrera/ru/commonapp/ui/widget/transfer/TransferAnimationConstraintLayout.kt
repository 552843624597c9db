/*
 * Animates a transfer screen between four resting states by fading groups of child views in and
 * out and sliding this layout vertically to an anchor view. transitionTo returns early before
 * attach, for a repeated target, and while another animation runs. Otherwise it marks the state as
 * a TransitionState, scrolls the parent to the top and picks which sets to show and hide.
 * animateViews then runs one ValueAnimator whose updates drive alpha, translationY and listener
 * progress. Its end callback stores the end state, which is what unblocks the next transitionTo;
 * the parent NestedScrollView is captured in onAttachedToWindow.
 */
package welrera.ru.commonapp.ui.widget.transfer

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.ui.binding.TransferScreenBinding
import app.resources.ResourceIds

class TransferAnimationConstraintLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * Set in onAttachedToWindow; until then transitionTo does nothing.
     */
    private lateinit var parentScrollView: NestedScrollView
    /**
     * Kept so onDetachedFromWindow can cancel a running animation; cleared in onAnimationEnd.
     */
    private var animator: ValueAnimator? = null
    private var listener: TransitionListener? = null
    /**
     * Holds a resting object, or a TransitionState while animating; in the latter case
     * transitionTo ignores new targets.
     */
    var state: TransferState = IdleState
        private set

    /**
     * Resolved from the root view on first access, so that content must already be in the
     * hierarchy at the first transition.
     */
    private val binding by lazy { TransferScreenBinding.bind(rootView.findViewById(ResourceIds.transferContent)) }

    /**
     * Views shown at rest; the idle transition fades these in and the other states hide all or
     * most of them.
     */
    private val defaultViews by lazy {
        setOf(
            binding.receiverAccountSelector,
            binding.logoImage,
            binding.payerAccountSelector,
            binding.amountInput,
            binding.hintText,
            binding.statusText,
            binding.feeText,
            binding.valueText,
            binding.noteText,
            binding.flagImage,
            binding.statusLabel,
            binding.labelText,
            binding.limitText,
            binding.badgeImage,
            binding.helperText,
            binding.footerText,
        )
    }

    /**
     * closeButton (the amount clear button) is in both sets; the set union keeps one copy.
     */
    private val amountViews by lazy {
        // The amount views plus every mini view.
        setOf(
            binding.amountInput,
            binding.hintText,
            binding.statusText,
            binding.closeButton,
            binding.valueText,
        ) + miniViews
    }

    /**
     * Compact views that are hidden in every resting state except the amount state.
     */
    private val miniViews by lazy {
        setOf(
            binding.iconImage,
            binding.dateText,
            binding.accountText,
            binding.recipientText,
            binding.commentText,
            binding.amountText,
            binding.closeButton,
        )
    }

    fun setListener(listener: TransitionListener?) {
        this.listener = listener
    }

    /**
     * Runs before each transition, so the translation below is computed against a parent scrolled
     * to its top.
     */
    private fun scrollToTop() {
        parentScrollView.fullScroll(View.FOCUS_UP)
    }

    /**
     * Checked first in transitionTo, so calls made before attach return instead of throwing on the
     * lateinit field.
     */
    private fun hasScrollParent(): Boolean =
        ::parentScrollView.isInitialized

    private fun setAllClickable(views: Set<View>, isClickable: Boolean) {
        views.forEach { view ->
            view.isClickable = isClickable
        }
    }

    private fun setViewsAlpha(views: Collection<View>, alpha: Float) {
        views.forEach { view ->
            view.alpha = alpha
        }
    }

    private fun notifyListener(transition: TransitionState, progress: Float) {
        listener?.onTransitionProgress(transition.startState, transition.endState, progress)
    }

    // The view whose top the layout scrolls to for the given state
    private fun findAnchorView(state: TransferState): View? {
        // Exhaustive over the sealed class, so adding a state subclass will not compile until it
        // gets a branch here.
        return when(state) {
            is TransitionState -> null

            IdleState,
            FromAccountState -> binding.payerAccountSelector

            ToAccountState -> binding.receiverAccountSelector
            AmountState -> binding.dateText
        }
    }

    private fun animateViews(makeVisible: Set<View>, makeHidden: Set<View>, animated: Boolean) {
        // Only fully transparent views fade in and only fully opaque views fade out; a view at
        // alpha 0.5 is left untouched in either set.
        val makeVisibleFiltered = makeVisible.filter { view -> view.alpha == 0f }
        val makeHiddenFiltered = makeHidden.filter { view -> view.alpha == 1f }
        // transitionTo has just stored a TransitionState, so this cast holds on that path.
        val animatingState = state as TransitionState
        // Interpolates from the current offset to the anchor's top; with offset 0 and anchor top
        // 200, progress 0.5 gives translationY -100, and progress 1 brings the anchor to the
        // layout's original top.
        val lStartTranslation = -translationY
        val lEndTranslation = findAnchorView(animatingState.endState)?.top ?: 0
        ValueAnimator.ofFloat(0f, 1f).apply {
            // The non-animated case still goes through these same callbacks with zero duration.
            duration = if (animated) 120L else 0L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator ->
                val progress = animator.animatedValue as Float
                setViewsAlpha(makeVisibleFiltered, progress)
                setViewsAlpha(makeHiddenFiltered, 1f - progress)
                val lTranslation = lStartTranslation +
                        (lEndTranslation.toFloat() - lStartTranslation) * progress
                translationY = -lTranslation
                notifyListener(animatingState, progress)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Both sets stay unclickable during the animation, and only makeVisible is
                    // re-enabled at the end.
                    setAllClickable(makeHidden, false)
                    setAllClickable(makeVisible, false)

                    notifyListener(animatingState, progress = 0f)
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Leaving the TransitionState here is what lets the next transitionTo call
                    // proceed.
                    this@TransferAnimationConstraintLayout.state = animatingState.endState
                    setAllClickable(makeVisible, true)
                    notifyListener(animatingState, progress = 1f)
                    this@TransferAnimationConstraintLayout.animator = null
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            start()
            this@TransferAnimationConstraintLayout.animator = this
        }
    }

    fun transitionTo(newState: TransferState, animated: Boolean) {
        if (!hasScrollParent()) return
        if (newState == state) return
        if (newState is TransitionState) return
        val localState = state
        // A request made while an animation runs is dropped, not queued.
        if (localState is TransitionState) return
        state = TransitionState(startState = localState, endState = newState)
        scrollToTop()

        if (newState == IdleState) {
            animateViews(defaultViews, miniViews, animated)
        }
        else if (newState == FromAccountState) {
            // Shows only the payer selector and hides every other default view plus all mini
            // views.
            animateViews(setOf(binding.payerAccountSelector),  defaultViews - binding.payerAccountSelector + miniViews, animated)
        }
        else if (newState == ToAccountState) {
            animateViews(setOf(binding.receiverAccountSelector), defaultViews - binding.receiverAccountSelector + miniViews, animated)
        }
        else if (newState == AmountState) {
            // The set difference hides both selectors and any other default views not in
            // amountViews.
            animateViews(amountViews, defaultViews - amountViews, animated)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Throws ClassCastException if the direct parent is not a NestedScrollView.
        parentScrollView = parent as NestedScrollView
        transitionTo(IdleState, animated = false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Animator.cancel() also invokes onAnimationEnd, so the state still settles on the target.
        animator?.cancel()
        animator = null
    }

    companion object
}
