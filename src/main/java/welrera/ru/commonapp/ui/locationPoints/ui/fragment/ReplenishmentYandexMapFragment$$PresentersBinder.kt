/*
 * Declares to Moxy the one presenter field of ReplenishmentYandexMapFragment: its tag is
 * "presenter", its presenter ID null and its class ReplenishmentMapPresenter.
 */
package welrera.ru.commonapp.ui.locationPoints.ui.fragment

import welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentMapPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder: it declares the fragment's one presenter field so Moxy can create the presenter and
 * assign it to the fragment.
 */
class `ReplenishmentYandexMapFragment$$PresentersBinder` : PresenterBinder<ReplenishmentYandexMapFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ReplenishmentYandexMapFragment>> {
        // Capacity 1 matches the one field the list holds.
        val result = ArrayList<PresenterField<in ReplenishmentYandexMapFragment>>(1)
        result.add(PresenterFieldBinding())
        return result
    }

    /**
     * An inner class, so each instance is tied to the binder that made it.
     */
    inner class PresenterFieldBinding : PresenterField<ReplenishmentYandexMapFragment>("presenter", null, ReplenishmentMapPresenter::class.java) {

        override fun bind(target: ReplenishmentYandexMapFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any presenter that is not a
            // ReplenishmentMapPresenter.
            target.presenter = presenter as ReplenishmentMapPresenter
        }

        override fun providePresenter(delegateTarget: ReplenishmentYandexMapFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }

    }

}
