/*
 * Each call builds a new ShareCreateActFileViewState, so no two calls share a view state.
 */
package welrera.ru.commonapp.ui.createActPreview.shareCreateActFile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ShareCreateActFilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ShareCreateActFileViewState()
}
