/*
 * Moxy view contract for the startup dialogs and the story pages.
 */
package welrera.ru.commonapp.ui.main.dialogs

import java.util.ArrayList

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * By default, commands run once and are not replayed to a re-attached view, so a dialog is not
 * shown twice.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface StartupDialogView : MvpView {
    fun showPasswordDialog(userEmail: String?)

    fun showCodewordDialog(isCodewordEmpty: Boolean, emailSettingIsNeeded: Boolean)

    fun showTormeTra()

    fun showStoriesScreen()

    /**
     * Only the latest pages command is kept, so a re-attached view gets the current pages.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showStories(pages: ArrayList<String>)

    /**
     * Every loading toggle is queued and replayed in order.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun setStoriesLoading(isLoading: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideStoriesLoading()
}
