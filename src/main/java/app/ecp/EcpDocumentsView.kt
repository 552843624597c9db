/*
 * Declares the callbacks for loading the staff list: one for success, one for progress and one for
 * failure.
 */
package app.ecp

import app.staff3.Staff
import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * SingleStateStrategy keeps only the latest command, so a re-attached view receives just the last
 * of these callbacks.
 */
@StateStrategyType(SingleStateStrategy::class)
interface EcpDocumentsView : MvpView {

    fun onLoadStaffListSuccess(documents: List<Staff>)

    fun onLoadStaffListProgress()

    fun onLoadStaffListFailed(error: Throwable, canRetry: Boolean)

}
