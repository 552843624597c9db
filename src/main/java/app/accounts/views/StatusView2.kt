/*
 * Moxy view that shows a StatementFilter.RepeatType as its status.
 */
package app.accounts.views

import app.statements.StatementFilter
import moxy.MvpView

interface StatusView2 : MvpView {

    open fun showStatus(repeatType: StatementFilter.RepeatType)

}
