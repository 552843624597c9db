package welrera.ru.commonapp.ui.authorization.fragments

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterPasswordPresenter

/**
 * Moxy finds this binder by the `AuthEnterPasswordFragment$$PresentersBinder` name, so it must not be renamed.
 */
class `AuthEnterPasswordFragment$$PresentersBinder` : PresenterBinder<AuthEnterPasswordFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AuthEnterPasswordFragment>> {
        return mutableListOf(PasswordPresenterField())
    }

    inner class PasswordPresenterField :
        PresenterField<AuthEnterPasswordFragment>("presenter", null, AuthEnterPasswordPresenter::class.java) {

        override fun bind(view: AuthEnterPasswordFragment, presenter: MvpPresenter<*>) {
            view.presenter = presenter as AuthEnterPasswordPresenter
        }

        /**
         * Delegates to createPresenter, so the presenter comes from the DI component.
         */
        override fun providePresenter(view: AuthEnterPasswordFragment): MvpPresenter<*> = view.createPresenter()
    }
}
