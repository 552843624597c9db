/*
 * Ties a ChangeCompanyTopSheet to its TopSheetBehavior and reports sheet movement to a
 * CollapsingToolbarCallback. The constructor caps the sheet height, starts the sheet in IDLE, and
 * routes clicks on the view to toggle and the sheet's close request to close. Opening reloads the
 * company list before expanding. The sheet counts as open when it is expanded or collapsed, so a
 * click in either state closes it.
 */
package welrera.ru.commonapp.ui.main.changecompany

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import app.collapsing.CollapsingToolbarCallback
import logging.debug
import welrera.ru.commonapp.ui.main.ClosableScreen
import welrera.ru.commonapp.ui.main.ProgressView
import welrera.ru.commonapp.ui.main.changecompany.sheet.ChangeCompanyTopSheet
import welrera.ru.topsheet.TopSheetBehavior

class ChangeCompanyTopSheetController(
    private val topSheet: ChangeCompanyTopSheet,
    changeCompanyView: ChangeCompanyView,
    private val viewCallback: CollapsingToolbarCallback,
    changeCompanyListener: ProgressView,
) : ClosableScreen {

    private val sheetBehavior = TopSheetBehavior.from<View>(topSheet)

    private var maxSheetHeight: Int

    init {
        val display = (changeCompanyView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
        val screenSize = Point()
        display.getSize(screenSize)

        // The sheet never takes more than 85% of the screen height
        maxSheetHeight = (screenSize.y * 0.85).toInt()

        sheetBehavior.state = IDLE
        // The callback's lastState starts from the IDLE state set just above.
        sheetBehavior.setTopSheetCallback(TopSheetCallback(sheetBehavior.state))

        topSheet.closeCallback = { close() }
        changeCompanyView.setClickCallback { toggle() }
        topSheet.setChangeCompanyListener(changeCompanyListener)
    }

    fun open() {
        topSheet.reloadCompanies()
        sheetBehavior.state = EXPANDED
    }

    private fun toggle() {
        if (isOpen()) {
            close()
        } else {
            // measuredHeight comes from the last measure pass. The height is only ever lowered to
            // the cap, so a sheet measured at 1900 px on a 2000 px display is set to 1700 px, and
            // a shorter sheet keeps its layout height.
            if (topSheet.measuredHeight > maxSheetHeight) {
                topSheet.layoutParams = topSheet.layoutParams.apply {
                    height = maxSheetHeight
                }
            }
            open()
        }
    }

    override fun close() {
        sheetBehavior.state = IDLE
    }

    override fun isOpen(): Boolean =
        sheetBehavior.state == EXPANDED || sheetBehavior.state == COLLAPSED

    private inner class TopSheetCallback(
        private var lastState: Int
    ) : TopSheetBehavior.SheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            debug("slideOffset $slideOffset")
            // Only offsets above zero reach the toolbar. An offset of exactly 1 also reports the
            // sheet as hidden.
            if (isSlideOffsetPositive(slideOffset)) {
                viewCallback.onSlide(slideOffset)
            }
            if (slideOffset == 1f) {
                viewCallback.onHidden()
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // Any state other than these three produces no toolbar callback.
                COLLAPSED -> viewCallback.onCollapsed()
                EXPANDED -> viewCallback.onExpanded()
                IDLE -> viewCallback.onHidden()
            }
            lastState = newState
        }

    }

    companion object SlideOffsets {
        private const val COLLAPSED = 2
        private const val EXPANDED = 3
        private const val IDLE = 5

        private fun isSlideOffsetPositive(slideOffset: Float): Boolean = slideOffset > 0F
    }
}
