/*
 * View contract for favourites; only the latest setEditing call is kept for replay.
 */
package welrera.ru.commonapp.ui.main.stories

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface FavoriteStoriesView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEditing(editing: Boolean)
}
