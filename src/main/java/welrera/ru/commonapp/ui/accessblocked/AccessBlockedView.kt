/*
 * Commands for the access-blocked screen; AddToEndSingleStrategy keeps only the latest call of
 * each command and replays it to a reattached view.
 */
package welrera.ru.commonapp.ui.accessblocked

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AccessBlockedView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showUnreadCount(count: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideChatButton()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showChatButton()
}
