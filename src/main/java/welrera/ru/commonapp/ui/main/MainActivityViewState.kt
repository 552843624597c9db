/*
 * Commands MainActivityPresenter sends: both badge counts replay their latest value on re-attach,
 * while showWelcome has no strategy annotation of its own.
 */
package welrera.ru.commonapp.ui.main

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MainActivityViewState: MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showUnreadMessagesCount(count: Int)

    fun showWelcome()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOnPayBadge(count: Int)
}
