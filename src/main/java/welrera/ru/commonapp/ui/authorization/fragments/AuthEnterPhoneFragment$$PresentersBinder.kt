/*
 * Binds AuthEnterPhoneFragment to an AuthEnterPhonePresenter for Moxy through one presenter field,
 * which has the fragment build the presenter and then assigns it to the fragment's presenter
 * property.
 */
package welrera.ru.commonapp.ui.authorization.fragments

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterPhonePresenter

/**
 * Moxy finds this binder by the `AuthEnterPhoneFragment$$PresentersBinder` name, so it must not be renamed.
 */
class `AuthEnterPhoneFragment$$PresentersBinder` : PresenterBinder<AuthEnterPhoneFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AuthEnterPhoneFragment>> {
        return mutableListOf(PhonePresenterField())
    }

    /**
     * Tag "presenter", no presenter id, and AuthEnterPhonePresenter as the type this field holds.
     */
    inner class PhonePresenterField :
        PresenterField<AuthEnterPhoneFragment>("presenter", null, AuthEnterPhonePresenter::class.java) {

        override fun bind(view: AuthEnterPhoneFragment, presenter: MvpPresenter<*>) {
            view.presenter = presenter as AuthEnterPhonePresenter
        }

        /**
         * The password screen's binder calls createPresenter instead; this one calls the
         * fragment's providePresenter.
         */
        override fun providePresenter(view: AuthEnterPhoneFragment): MvpPresenter<*> = view.providePresenter()
    }
}
