/*
 * Binds PinCalculationFragment to a PinCalculatePresenter for Moxy: the single field asks the
 * fragment for a presenter, and bind then sets that presenter on the fragment's presenter
 * property.
 */
package welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.view

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.presenter.PinCalculatePresenter

/**
 * Moxy finds this binder by the `PinCalculationFragment$$PresentersBinder` name, so it must not be renamed.
 */
class `PinCalculationFragment$$PresentersBinder` : PresenterBinder<PinCalculationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PinCalculationFragment>> {
        // One field, since the fragment holds one presenter.
        return mutableListOf(PinPresenterField())
    }

    inner class PinPresenterField :
        PresenterField<PinCalculationFragment>("presenter", null, PinCalculatePresenter::class.java) {

        override fun bind(view: PinCalculationFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the presenter is not a PinCalculatePresenter.
            view.presenter = presenter as PinCalculatePresenter
        }

        /**
         * The fragment builds the presenter itself; Moxy then passes the result to bind.
         */
        override fun providePresenter(view: PinCalculationFragment): MvpPresenter<*> = view.providePresenter()
    }
}
