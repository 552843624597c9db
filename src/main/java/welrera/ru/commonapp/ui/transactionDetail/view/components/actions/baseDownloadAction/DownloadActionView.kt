/*
 * Commands from the download presenter to its view. SkipStrategy delivers a command only to a view
 * attached at that moment and never replays it.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.baseDownloadAction

import java.io.File
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface DownloadActionView : MvpView {
    fun downloadFile(url: String)
    fun showFile(file: File)
}
