/*
 * Supplies ProfileSettingsPresenter with its view state; the returned SecurityView is an
 * MvpViewState.
 */
package welrera.ru.commonapp.ui.profile.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import security2.SecurityView

open class `ProfileSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new instance on each call; the class is open, so a subclass may override this.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return SecurityView()
    }
}
