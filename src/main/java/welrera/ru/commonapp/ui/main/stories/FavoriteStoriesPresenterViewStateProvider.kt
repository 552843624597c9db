/*
 * Gives Moxy a new FavoriteStoriesViewState that replays commands to views of
 * FavoriteStoriesPresenter.
 */
package welrera.ru.commonapp.ui.main.stories

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FavoriteStoriesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return FavoriteStoriesViewState()
    }
}
