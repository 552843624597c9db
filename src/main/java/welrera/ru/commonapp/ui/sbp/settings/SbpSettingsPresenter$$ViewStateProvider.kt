/*
 * Gives Moxy a new SbpSettingsPresenterViewState, which queues commands for SbpSettingsView, on
 * each call.
 */
package welrera.ru.commonapp.ui.sbp.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SbpSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SbpSettingsPresenterViewState()
}
