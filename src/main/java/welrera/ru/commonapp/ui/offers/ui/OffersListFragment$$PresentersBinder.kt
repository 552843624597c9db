/*
 * Connects OffersListFragment to its presenter for Moxy. The OffersListPresenterHolder gets an
 * instance from the fragment's providePresenter, and bind writes it into offersListPresenter,
 * which is the field this binder fills rather than one named presenter.
 */
package welrera.ru.commonapp.ui.offers.ui

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.offers.presentation.presenter.OffersListPresenter

class `OffersListFragment$$PresentersBinder` : PresenterBinder<OffersListFragment>() {

    class OffersListPresenterHolder :
        PresenterField<OffersListFragment>("offersListPresenter", null, OffersListPresenter::class.java) {

        override fun bind(target: OffersListFragment, presenter: MvpPresenter<*>) {
            target.offersListPresenter = presenter as OffersListPresenter
        }

        override fun providePresenter(delegateTag: OffersListFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in OffersListFragment>> {
        return listOf(OffersListPresenterHolder())
    }
}
