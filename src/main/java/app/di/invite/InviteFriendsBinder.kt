/*
 * Contract with one method that takes an InviteFriendsFragment to bind.
 */
package app.di.invite

import welrera.ru.commonapp.ui.invitefriend.InviteFriendsFragment

interface InviteFriendsBinder {
    fun bind(fragment: InviteFriendsFragment)
}
