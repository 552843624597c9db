/*
 * Tells Moxy how to fill InviteFriendsFragment.presenter. providePresenter gets the instance from
 * the fragment's createPresenter, and bind writes it back into the field with a cast to
 * InviteFriendPresenter.
 */
package welrera.ru.commonapp.ui.invitefriend

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `InviteFriendsFragment$$PresentersBinder` : PresenterBinder<InviteFriendsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in InviteFriendsFragment>> {
        // The single entry matches the one @InjectPresenter field on the fragment.
        return arrayListOf(InviteFriendPresenterField())
    }

    inner class InviteFriendPresenterField :
        PresenterField<InviteFriendsFragment>("presenter", null, InviteFriendPresenter::class.java) {
        override fun bind(fragment: InviteFriendsFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as InviteFriendPresenter
        }

        override fun providePresenter(fragment: InviteFriendsFragment): MvpPresenter<*> {
            return fragment.createPresenter()
        }
    }
}
