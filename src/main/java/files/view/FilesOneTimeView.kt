/*
 * Extends the files view with error and message commands that Moxy runs once rather than replaying
 * to a reattached view.
 */
package files.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface FilesOneTimeView : FilesView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorOnce(throwable: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessageOnce()

}
