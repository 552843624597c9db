/*
 * Binds the fragment's single Moxy presenter field, "presenter". It obtains the presenter from the
 * fragment's createPresenter and casts it back into the lateinit presenter property.
 */
package welrera.ru.commonapp.ui.authorization.fragments

import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterCodePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AuthEnterCodeFragment$$PresentersBinder` : PresenterBinder<AuthEnterCodeFragment>() {
    inner class PresenterFieldBinder : PresenterField<AuthEnterCodeFragment>("presenter", null, AuthEnterCodePresenter::class.java) {
        override fun bind(target: AuthEnterCodeFragment, presenter: MvpPresenter<*>) {
            // The cast fails if the presenter Moxy supplies is not an AuthEnterCodePresenter.
            target.presenter = presenter as AuthEnterCodePresenter
        }

        override fun providePresenter(target: AuthEnterCodeFragment): MvpPresenter<*> {
            return target.createPresenter()
        }
    }

    override fun getPresenterFields() = arrayListOf<PresenterField<in AuthEnterCodeFragment>>(PresenterFieldBinder())
}
