package app.editor

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Runs [onKeyDone] when the IME "done" action or the Enter key is pressed.
 */
open class KeyDoneEditorActionListener(private var onKeyDone: () -> Unit) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        // Enter counts only on key down, so one press runs onKeyDone once, not again on release.
        if (actionId == EditorInfo.IME_ACTION_DONE ||
            (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                    && event.action == KeyEvent.ACTION_DOWN)
        ) {

            onKeyDone()

            return true

        }

        // Other actions are left to the default handling.
        return false

    }

}
