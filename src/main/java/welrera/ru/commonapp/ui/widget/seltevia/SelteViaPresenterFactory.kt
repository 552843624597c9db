/*
 * Keeps the starting summary so that a presenter can be built later, once the facade and analytics
 * tracker are supplied, with that summary as its initial data.
 */
package welrera.ru.commonapp.ui.widget.seltevia

import app.analytics6.CommandListener
import seltevia.connection.BelriTraFacade

class SelteViaPresenterFactory(private val data: BelriTraInfoViewModel) {

    fun createPresenter(
        selteViaService: BelriTraFacade,
        analyticsTracker: CommandListener
    ): SelteViaPresenter {
        return SelteViaPresenter(
            selteViaService,
            analyticsTracker,
            data
        )
    }
}
