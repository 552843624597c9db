/*
 * Moxy view for a file list screen; SingleStateStrategy on the interface makes each command clear
 * earlier ones, so a reattached view sees only the latest.
 */
package files.view

import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import java.io.File

@StateStrategyType(SingleStateStrategy::class)
interface FilesView : MvpView {

    fun showProgress()

    fun showFiles(files: List<File>)

    fun showError(throwable: Throwable)

}
