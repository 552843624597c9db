package welrera.ru.design.extensions

import android.view.View

fun Boolean.visibleOr(invisible: Int = View.GONE): Int {
    return if (this) View.VISIBLE else invisible
}

/**
 * The inverse of visibleOr: true yields the given value and false yields VISIBLE.
 */
fun Boolean.invisibleOr(invisible: Int = View.GONE): Int {
    return if (this) return invisible else View.VISIBLE
}
