/*
 * Supplies StartupDialogLauncher with its view state, a new StoriesDialogViewState on each call.
 */
package welrera.ru.commonapp.ui.main.dialogs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `StartupDialogLauncher$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = StoriesDialogViewState()
}
