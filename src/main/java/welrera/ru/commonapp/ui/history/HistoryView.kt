/*
 * Commands the presenter sends to the history screen; for each one, Moxy's view state keeps only
 * the latest call and repeats it on re-attach.
 */
package welrera.ru.commonapp.ui.history

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface HistoryView : MvpView{

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initPageManager(isSearchVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSearchBarVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoaderVisibility(isVisible: Boolean)
}
