/*
 * Measures the soft keyboard height with an invisible popup that is zero wide, full height and
 * resizes with the input method. On each global layout it recomputes the hidden height from the
 * display height and the popup's visible frame. The listener fires only when that height changes,
 * with visible set once it exceeds a 10 dp threshold. The popup is shown through a post on the
 * activity's content view, and dismiss removes the layout listener.
 */
package keyboard

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import welrera.ru.utils.dpToPx

class KeyboardHeightPopup(
    private val activity: Activity,
    private val listener: (keyboardHeight: Int, visible: Boolean) -> Unit
) : PopupWindow(activity) {

    /**
     * In dp; converted to pixels on each check.
     */
    private val threshold = 10

    private var keyboardHeight = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { updateKeyboardHeight() }

    /**
     * Read once at construction from the system dimen; 0 if that resource is not found.
     */
    private val statusBarHeight = getStatusBarHeight()

    init {
        contentView = LinearLayout(activity).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }

        // ADJUST_RESIZE makes the popup window shrink when the keyboard opens, so its visible
        // frame reveals the keyboard height.
        softInputMode =
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        // Zero-width, full-height popup: it only tracks the visible display frame
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))

        val anchorView = activity.findViewById<View>(android.R.id.content)
        // Posting waits until the content view is attached, since showAtLocation needs the
        // anchor's window token.
        anchorView.post {
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)
        }

    }

    private fun getCutoutHeight(): Int {
        var cutoutHeight = 0

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val rootWindowInsets = activity.window.decorView.rootWindowInsets
            if (rootWindowInsets != null) {
                val displayCutout = rootWindowInsets.displayCutout
                if (displayCutout != null) {
                    // Only the top safe inset counts; the result is 0 below API 28 or when insets
                    // are not yet available.
                    cutoutHeight = displayCutout.safeInsetTop
                }
            }
        }

        return cutoutHeight
    }

    private fun getStatusBarHeight(): Int {
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else 0
    }

    private fun updateKeyboardHeight() {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)

        // Screen height not covered by the visible frame, corrected for status bar and cutout
        val heightDiff = displayMetrics.heightPixels - statusBarHeight + getCutoutHeight() - (rect.bottom - rect.top)
        // Example: heightPixels 2000, status bar 60, cutout 0 and a 1940-high frame give 0; a
        // frame of 1140 gives 800.
        onKeyboardHeightChanged(heightDiff)
    }

    private fun onKeyboardHeightChanged(newKeyboardHeight: Int) {
        // Equal heights produce no callback, and the initial 0 means nothing is reported until the
        // height first changes.
        if (keyboardHeight != newKeyboardHeight) {
            keyboardHeight = newKeyboardHeight
            // At density 3, the threshold is 30 px, so a height of 30 or less counts as hidden.
            val visible = keyboardHeight > activity.dpToPx(threshold)
            listener.invoke(keyboardHeight, visible)
        }
    }

    override fun dismiss() {
        // The listener is removed before dismissing so no layout passes reach updateKeyboardHeight
        // afterwards.
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.dismiss()
    }
}
