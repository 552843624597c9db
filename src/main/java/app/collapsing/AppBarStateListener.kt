/*
 * Turns AppBarLayout offset changes into CollapsingState phases and reports only the changes.
 * onOffsetChanged computes a phase from the offset and the stored phase, calls the listener if the
 * phase differs, then stores it. For example, from Expanded the first nonzero offset gives
 * CollapsingStarted and the next gives Collapsing.
 */
package app.collapsing

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

class AppBarStateListener(
    private val toolbar: CollapsingToolbarLayout,
    private val listener: (Appbar: AppBarLayout, offset: Int, state: CollapsingState) -> Unit
) : AppBarLayout.OnOffsetChangedListener {

    private var state: CollapsingState =
        CollapsingState.Expanded

    /**
     * Fully collapsed when the scrolled distance plus the toolbar's minimum height equals its
     * measured height: measured 300 and minimum 56 match offset -244.
     */
    private fun calculateState(offset: Int) = when {
        -offset + toolbar.minimumHeight == toolbar.measuredHeight -> CollapsingState.Collapsed
        offset == 0 -> CollapsingState.Expanded
        state == CollapsingState.Expanded -> CollapsingState.CollapsingStarted
        state == CollapsingState.CollapsingStarted -> CollapsingState.Collapsing
        state == CollapsingState.Collapsed -> CollapsingState.ExpandingStarted
        state == CollapsingState.ExpandingStarted -> CollapsingState.Expanding
        else -> state
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val newState = calculateState(offset)
        if (state != newState) {
            listener.invoke(appBarLayout, offset, newState)
        }
        // The phase is stored even when unchanged, so the next call builds on it.
        state = newState
    }
}
