/*
 * Declares to Moxy the one presenter field of ReplenishmentListFragment, tagged "presenter" with a
 * null presenter ID; the fragment builds the presenter and the holder assigns it.
 */
package welrera.ru.commonapp.ui.locationPoints.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentListPresenter

class `ReplenishmentListFragment$$PresentersBinder` : PresenterBinder<ReplenishmentListFragment>() {

    class PresenterHolder :
        PresenterField<ReplenishmentListFragment>("presenter", null, ReplenishmentListPresenter::class.java) {

        override fun bind(target: ReplenishmentListFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other class makes this cast throw ClassCastException.
            target.presenter = presenter as ReplenishmentListPresenter
        }

        override fun providePresenter(delegateTag: ReplenishmentListFragment): MvpPresenter<*> {
            // Construction is left to the fragment's own providePresenter.
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ReplenishmentListFragment>> {
        return listOf(PresenterHolder())
    }
}
