/*
 * Gives Moxy a new SendCreateActEmailViewState each time a view state is requested for the
 * presenter.
 */
package welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SendCreateActEmailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SendCreateActEmailViewState()
    }
}
