package welrera.ru.commonapp.ui.registrationNew

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField


/**
 * Moxy finds this binder by the `NewRegistrationFragment$$PresentersBinder` name, so it must not be renamed.
 */
class `NewRegistrationFragment$$PresentersBinder` : PresenterBinder<NewRegistrationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in NewRegistrationFragment>> {
        return mutableListOf(RegistrationPresenterField())
    }

    inner class RegistrationPresenterField :
        PresenterField<NewRegistrationFragment>("presenter", null, NewRegistrationPresenter::class.java) {

        override fun bind(view: NewRegistrationFragment, presenter: MvpPresenter<*>) {
            view.presenter = presenter as NewRegistrationPresenter
        }

        /**
         * Delegates to createPresenter, so the presenter comes from the DI component.
         */
        override fun providePresenter(view: NewRegistrationFragment): MvpPresenter<*> = view.createPresenter()
    }
}
