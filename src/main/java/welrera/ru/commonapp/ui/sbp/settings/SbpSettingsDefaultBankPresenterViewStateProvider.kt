/*
 * Gives SbpSettingsDefaultBankPresenter a new SbpSmsViewState instance each time a view state is
 * requested.
 */
package welrera.ru.commonapp.ui.sbp.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SbpSettingsDefaultBankPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SbpSmsViewState()
    }
}
