package welrera.ru.commonapp.ui.sytavel.commonscreen.editClient

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.textfield.TextInputEditText

/**
 * Display-only code field. Since it never handles touches, presses fall through to the enclosing
 * view.
 */
class AuthorizationCodeEditText(context: Context, attributeSet: AttributeSet?) : TextInputEditText(
    context,
    attributeSet
) {
    // Swallows every touch so the code can only be shown, not edited.
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}
