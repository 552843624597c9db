/*
 * Commands that ShareActionPresenter sends to both share action views; under SkipStrategy,
 * commands sent while no view is attached are dropped.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction

import java.io.File
import welrera.ru.bl.transactions.dalnoMex.impl.DalnoMexInfo
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution

@StateStrategyType(SkipStrategy::class)
interface ShareActionMvpView : MvpView {
    /**
     * OneExecution overrides that for showPdf, keeping the command until a view attaches and then
     * running it once.
     */
    @OneExecution
    fun showPdf(pdfFile: File, number: String)

    fun downloadDalnoMex(dalnoMexInfo: DalnoMexInfo)

    fun showMessage(text: String)

    fun hideLoader()

    fun showLoader()
}
