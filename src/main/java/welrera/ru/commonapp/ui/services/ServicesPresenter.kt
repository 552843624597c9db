/*
 * Tracks which tab of the services screen the user selects. The fragment passes the tab position
 * to onTabSelected, which maps position 0 to TAPPED_SERVICES and position 1 to TAPPED_OPTIONS and
 * sends the event through the tracker. Any other position sends nothing.
 */
package welrera.ru.commonapp.ui.services

import app.analytics5.ServicesTapEvent
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.WelreraApplication
import moxy.InjectViewState
import moxy.MvpView
import app.analytics6.CommandListener as AnalyticsTracker

@InjectViewState
class ServicesPresenter(
    private val analyticsTracker: AnalyticsTracker
) : BaseMvpPresenter<MvpView>() {

    init {
        WelreraApplication.getComponent().servicesInjector().injectPresenter(this)
    }

    fun onTabSelected(position: Int) {
        when (position) {
            0 -> analyticsTracker.track(
                ServicesTapEvent(ServicesTapEvent.ServicesTap.TAPPED_SERVICES)
            )
            1 -> analyticsTracker.track(
                ServicesTapEvent(ServicesTapEvent.ServicesTap.TAPPED_OPTIONS)
            )
        }
    }

}
