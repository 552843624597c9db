package visibility

import android.view.View

/**
 * true always gives VISIBLE; false gives invisible, GONE unless View.INVISIBLE is passed.
 */
inline fun Boolean.toVisibility(invisible: Int = View.GONE): Int {
    return when (this) {
        true -> View.VISIBLE
        false -> invisible
    }
}
