/*
 * Lists the commands that ConnectWhiteBussinessPresenter sends to the bottom sheet through Moxy's
 * view state.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness

import welrera.ru.repository.seltevia.belriTraDataModel.ConnectBelriTraTerms
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ConnectWhiteBussinessView : MvpView {

    fun hideConnectionLoader()

    fun showConnectionLoader()

    fun showConnectionError()

    fun showNoMoneyWarning()

    fun showConnectSelteViaTerms(connectBelriTraTermsDto: ConnectBelriTraTerms)

    fun close()

    /**
     * OneExecutionStateStrategy runs showError once for the views attached at that moment and
     * keeps no copy for views that attach later.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(throwable: Throwable)

    fun showSuccessResult()
}
