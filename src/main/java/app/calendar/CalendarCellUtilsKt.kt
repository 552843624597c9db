/*
 * Provides the range-drawing helpers used by CalendarAdapter: public wrappers over private
 * functions that set one-sided margins on the band overlay and test strict date containment.
 */
package app.calendar

import android.view.View
import android.widget.FrameLayout
import java.util.Calendar
import welrera.ru.design.extensions.show

fun applyMargins(view: View, left: Int?, right: Int?) {
    setMargins(view, left, right)
}

fun isDateBetween(dateToCheck: Calendar, startDate: Calendar, endDate: Calendar): Boolean {
    return isBetweenDates(dateToCheck, startDate, endDate)
}

/**
 * Shows the view and changes only the margins passed as non-null. The view's layout params must be
 * FrameLayout.LayoutParams or the cast throws.
 */
private fun setMargins(view: View, left: Int?, right: Int?) {
    view.show()

    val layoutParams = view.layoutParams as FrameLayout.LayoutParams

    if (left != null) {
        layoutParams.leftMargin = left
    }

    if (right != null) {
        layoutParams.rightMargin = right
    }

    layoutParams.setMargins(
        layoutParams.leftMargin,
        layoutParams.topMargin,
        layoutParams.rightMargin,
        layoutParams.bottomMargin
    )

    // Assigning the params back requests a new layout so that the margins take effect.
    view.layoutParams = layoutParams
}

private fun isBetweenDates(dateToCheck: Calendar, startDate: Calendar, endDate: Calendar): Boolean {
    // Compares full instants and excludes both ends, so it returns false whenever startDate is not
    // before endDate.
    return dateToCheck.after(startDate) && dateToCheck.before(endDate)
}
