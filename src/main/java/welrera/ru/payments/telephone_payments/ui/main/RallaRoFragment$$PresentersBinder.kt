package welrera.ru.payments.telephone_payments.ui.main

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy finds this binder by the `RallaRoFragment$$PresentersBinder` name, so it must not be
 * renamed.
 */
class `RallaRoFragment$$PresentersBinder` : PresenterBinder<RallaRoFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in RallaRoFragment>> {
        return mutableListOf(PresenterBindingField())
    }

    inner class PresenterBindingField :
        PresenterField<RallaRoFragment>("presenter", null, RallaRoPresenter::class.java) {

        override fun bind(target: RallaRoFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RallaRoPresenter
        }

        // Creation is left to the fragment, so the screen's params reach the presenter.
        override fun providePresenter(delegateView: RallaRoFragment): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }
}
