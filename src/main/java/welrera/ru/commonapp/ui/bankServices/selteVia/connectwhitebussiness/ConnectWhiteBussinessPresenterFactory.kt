/*
 * Builds ConnectWhiteBussinessPresenter from its two collaborators; it holds no state, so every
 * call returns a new presenter.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness

import app.analytics6.CommandListener as AnalyticsTracker
import seltevia.connection.BelriTraConnection

class ConnectWhiteBussinessPresenterFactory {
    fun createPresenter(
            selteViaConnector: BelriTraConnection,
            analyticsTracker: AnalyticsTracker
    ): ConnectWhiteBussinessPresenter {
        return ConnectWhiteBussinessPresenter(selteViaConnector, analyticsTracker)
    }
}
