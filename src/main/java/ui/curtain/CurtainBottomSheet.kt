/*
 * Ties a dimming curtain view to a bottom sheet. The sheet starts hidden. While the sheet slides,
 * the curtain's alpha follows the slide offset. The hidden and collapsed states make the curtain
 * gone, and any other state shows it.
 */
package ui.curtain

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CurtainBottomSheet(private val curtain: View, slidableSheetView: View) {

    private val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(slidableSheetView)

    init {
        behavior.setBottomSheetCallback(SheetCallback())
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun applyAlpha(alpha: Float) {
        curtain.setAlpha(alpha)
    }

    private fun hideCurtain() {
        curtain.setAlpha(0f)
        curtain.setVisibility(View.GONE)
    }

    private inner class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // The offset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded), so alpha is
            // the distance from collapsed: -0.4 and 0.4 both give 0.4, and exactly 0 hides the
            // curtain.
            if (slideOffset < 0) {
                applyAlpha(Math.abs(slideOffset))
            } else if (slideOffset > 0) {
                applyAlpha(slideOffset)
            }
            if (slideOffset == 0f) {
                hideCurtain()
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> hideCurtain()
                else -> curtain.setVisibility(View.VISIBLE)
            }
        }
    }
}
