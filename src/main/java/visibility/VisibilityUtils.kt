/*
 * Maps Boolean conditions to Android View visibility constants; every helper here delegates to
 * toVisibility.
 */
package visibility

import android.view.View

/**
 * true always gives VISIBLE; false gives invisible, which defaults to GONE, so visibleOr(false,
 * View.INVISIBLE) returns INVISIBLE.
 */
inline fun Boolean.toVisibility(invisible: Int = View.GONE): Int {
    return when (this) {
        true -> View.VISIBLE
        false -> invisible
    }
}

/**
 * This, visibilityOf and visibleIf fix the false case to GONE.
 */
inline fun Boolean.visibility(): Int = toVisibility()

fun visibilityOf(visible: Boolean): Int = visible.toVisibility()

fun visibleIf(condition: Boolean): Int = condition.toVisibility()

fun visibleOr(condition: Boolean, invisible: Int = View.GONE): Int = condition.toVisibility(invisible)

object VisibilityUtils {

    fun toVisibility(visible: Boolean, invisible: Int = View.GONE): Int = visible.toVisibility(invisible)

    fun visibility(condition: Boolean, invisible: Int = View.GONE): Int = condition.toVisibility(invisible)
}
