/*
 * Supplies Moxy with a new InviteFriendsViewState on each getViewState call for
 * InviteFriendPresenter.
 */
package welrera.ru.commonapp.ui.invitefriend

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InviteFriendPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = InviteFriendsViewState()

}
