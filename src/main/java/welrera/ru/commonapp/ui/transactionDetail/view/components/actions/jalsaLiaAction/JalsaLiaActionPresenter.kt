/*
 * Handles analytics only for the check action. trackNewCheck reports a partner check opened from a
 * payment as a new check. The presenter never sends commands to its view.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.jalsaLiaAction

import moxy.MvpView
import app.analytics6.CommandListener
import app.analytics5.CheckingPartnersOpenedEvent
import welrera.ru.baseComponent.BaseMvpPresenter
import moxy.InjectViewState

@InjectViewState
class JalsaLiaActionPresenter(
    private val analyticsTracker: CommandListener
): BaseMvpPresenter<MvpView>() {

    fun trackNewCheck() {
        analyticsTracker.onCommand(
            CheckingPartnersOpenedEvent(
                CheckingPartnersOpenedEvent.CheckingPartnersOpenSource.PAYMENT,
                CheckingPartnersOpenedEvent.CheckingPartnersType.NEW_CHECK
            )
        )
    }
}
