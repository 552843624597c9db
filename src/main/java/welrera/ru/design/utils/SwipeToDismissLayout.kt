/*
 * A FrameLayout that hands swipe-to-dismiss handling to a SwipeDismissHelper, built with a pixel
 * threshold read from XML, and hides itself and notifies a listener on dismiss. The helper is
 * created in onFinishInflate, released and dropped on detach, and rebuilt on a later attach. A
 * touch interceptor kept on the layout is passed to whichever helper exists, either at once or
 * when it is rebuilt. Visibility survives instance-state saving, and making the layout visible
 * again clears its horizontal translation.
 */
package welrera.ru.design.utils

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import resources.MoneyEditTextStyleable
import text.mask.MotionEventListener
import text.mask.SwipeDismissHelper

class SwipeToDismissLayout : FrameLayout {
    /**
     * Fallback used when the attribute is absent; only the value at the moment a helper is built
     * reaches it.
     */
    private var dismissThreshold: Int = 100

    private var swipeHelper: SwipeDismissHelper? = null
    private var dismissListener: DismissListener? = null
    private var touchEventInterceptor: MotionEventListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray =
                context.theme.obtainStyledAttributes(
                    attrs,
                    MoneyEditTextStyleable.SwipeToDismissLayout,
                    0, 0
                )
            try {
                // getDimensionPixelSize converts dp or sp to whole pixels, while the 100 fallback
                // is already in pixels.
                dismissThreshold =
                    typedArray.getDimensionPixelSize(
                        MoneyEditTextStyleable.SwipeToDismissLayout_dismissThreshold,
                        100
                    )
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading throws.
                typedArray.recycle()
            }
        }
    }

    fun dismiss() {
        // Goes through the overridden setVisibility below, then notifies the listener if one is
        // set.
        visibility = View.GONE
        dismissListener?.onDismiss()
    }

    fun setDismissListener(onDismissListener: DismissListener) {
        this.dismissListener = onDismissListener
    }

    fun setTouchEventInterceptor(touchEventInterceptor: MotionEventListener) {
        this.touchEventInterceptor = touchEventInterceptor
        // While detached there is no helper, so the interceptor is only stored and applied on the
        // next attach.
        swipeHelper?.setTouchEventInterceptor(touchEventInterceptor)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // When inflated from XML, onFinishInflate has already built a helper, so this branch
        // builds one only after a detach cleared it.
        if (swipeHelper == null) {
            swipeHelper = SwipeDismissHelper(this, dismissThreshold)
            touchEventInterceptor?.let { swipeHelper?.setTouchEventInterceptor(it) }
        }
    }

    override fun onDetachedFromWindow() {
        // The helper is released here and rebuilt in onAttachedToWindow if the view is attached
        // again.
        swipeHelper?.release()
        // Clearing the field is what lets onAttachedToWindow build a fresh helper.
        swipeHelper = null
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        swipeHelper =
            SwipeDismissHelper(this, dismissThreshold)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The cast requires the state produced by onSaveInstanceState; any other Parcelable throws
        // ClassCastException.
        val savedState = state as SavedState
        visibility = savedState.visibility
        super.onRestoreInstanceState(savedState.superState)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState =
            superState?.let { SavedState(it) }
        savedState?.visibility = visibility
        return savedState
    }

    override fun setVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            // Drops any horizontal offset so a dismissed layout reappears at its laid-out
            // position.
            translationX = 0f
        }
        super.setVisibility(visibility)
    }

    interface DismissListener {
        fun onDismiss()
    }

    /**
     * Adds one int after the superclass state; the Parcel constructor must read in the same order
     * writeToParcel writes.
     */
    class SavedState : BaseSavedState {
        var visibility = 0

        constructor(superState: Parcelable) : super(superState) {}
        constructor(source: Parcel) : super(source) {
            visibility = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(visibility)
        }

        /**
         * Android finds this CREATOR to rebuild SavedState from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }

        }
    }
}
