/*
 * Gives Moxy a new TestApiSettingsViewState on every call for TestApiPresenter; Moxy finds this
 * provider by its class name.
 */
package welrera.ru.debug_menu.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.mvp.views.TestApiSettingsViewState

open class `TestApiPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TestApiSettingsViewState()
    }
}
