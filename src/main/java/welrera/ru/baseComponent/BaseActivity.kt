package welrera.ru.baseComponent

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import welrera.ru.utils.hideKeyboard
import moxy.MvpAppCompatActivity

open class BaseActivity : MvpAppCompatActivity() {
    /*called before super.onCreate()*/
    open fun onPreCreate() {}

    /*called from onDestroy() when the activity is finishing*/
    open fun onFinishing() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Configuration recreation skips onFinishing; it runs only when the activity is actually
        // finishing.
        if (isFinishing) {
            onFinishing()
        }
        super.onDestroy()
    }
    fun hideKeyboard() {
        // Does nothing when no view has focus.
        currentFocus?.let {
            it.hideKeyboard(InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}

/**
 * Screens reach the app's base activity under this name as well, for example to hide the keyboard.
 */
typealias BaseMvpActivity = BaseActivity
