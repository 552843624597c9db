/*
 * Gives Moxy a new MediaChooserViewState for each MediaChooserPresenter.
 */
package welrera.ru.commonapp.ui.mediaChooser

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `MediaChooserPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return MediaChooserViewState()
    }
}
