/*
 * Declares to Moxy the one presenter field of CardContactFragment, tagged "presenter" with a null
 * presenter ID, created by the fragment and assigned by the holder.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.presenter.CardContactPresenter

class `CardContactFragment$$PresentersBinder` : PresenterBinder<CardContactFragment>() {

    class PresenterHolder :
        PresenterField<CardContactFragment>("presenter", null, CardContactPresenter::class.java) {

        override fun bind(target: CardContactFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the presenter is not a CardContactPresenter.
            target.presenter = presenter as CardContactPresenter
        }

        override fun providePresenter(delegateTag: CardContactFragment): MvpPresenter<*> {
            // Construction is left to the fragment's providePresenter.
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in CardContactFragment>> {
        return listOf(PresenterHolder())
    }
}
