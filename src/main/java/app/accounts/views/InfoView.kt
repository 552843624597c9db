/*
 * Moxy view that receives a DateRange to display.
 */
package app.accounts.views

import welrera.ru.utils.DateRange
import moxy.MvpView

interface InfoView:MvpView {

    open fun showInfo(dateRange: DateRange)

}
