/*
 * Builds an InviteFriendPresenter by passing the account info source and the analytics listener
 * straight to its constructor, in that order.
 */
package app.di.invite

import app.account.source.AccountInfoSource
import app.analytics6.CommandListener
import welrera.ru.commonapp.ui.invitefriend.InviteFriendPresenter

class InviteFriendPresenterFactory {

    fun createPresenter(
        pdbInteractor: AccountInfoSource,
        analyticsTracker: CommandListener
    ): InviteFriendPresenter {
        return InviteFriendPresenter(
            pdbInteractor,
            analyticsTracker
        )
    }
}
