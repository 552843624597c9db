/*
 * Holds a credit-line view state and pairs it with a given service and listener to build a new
 * AlvaLixPresenter on each call.
 */
package welrera.ru.commonapp.ui.widget.alvalix

import app.analytics6.CommandListener
import credit.line.ui.CreditLinePresenter
import credit.line.ui.CreditLineViewState

class AlvaLixPresenterFactory(
    private val viewModel: CreditLineViewState
) {
    fun createPresenter(alvaLixService: CreditLinePresenter, analyticsTracker: CommandListener): AlvaLixPresenter {
        return AlvaLixPresenter(alvaLixService, analyticsTracker, viewModel)
    }
}
