/*
 * Maps Boolean flags to View visibility constants; the visibleOr helpers give VISIBLE for true,
 * and the invisibleOr helpers give the chosen hidden value for true.
 */
package welrera.ru.design.extensions

import android.view.View

fun Boolean.visibleOr(invisible: Int = View.GONE): Int {
    // With the defaults, true gives VISIBLE and false gives GONE; passing View.INVISIBLE keeps the
    // space reserved.
    return if (this) View.VISIBLE else invisible
}

fun Boolean.invisibleOr(invisible: Int = View.GONE): Int {
    return if (this) return invisible else View.VISIBLE
}

fun Boolean.toVisibility(invisible: Int = View.GONE): Int = visibleOr(invisible)

/**
 * The same result as toVisibleOrGone.
 */
fun Boolean.toViewVisibility(): Int = visibleOr()

fun Boolean.toVisibleOrGone(): Int = visibleOr(View.GONE)

fun Boolean.toVisibleOrInvisible(): Int = visibleOr(View.INVISIBLE)

/**
 * true yields GONE and false yields VISIBLE.
 */
fun Boolean.toInvertedVisibility(): Int = invisibleOr()

fun visibilityOf(visible: Boolean): Int = visibility.visibilityOf(visible)

fun goneIf(condition: Boolean): Int = condition.invisibleOr(View.GONE)

/**
 * For example, hiddenIf(true, View.INVISIBLE) gives INVISIBLE and hiddenIf(false) gives VISIBLE.
 */
fun hiddenIf(condition: Boolean, hidden: Int = View.GONE): Int = condition.invisibleOr(hidden)
