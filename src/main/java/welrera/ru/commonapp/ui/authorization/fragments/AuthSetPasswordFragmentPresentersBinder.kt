/*
 * Connects the fragment's single presenter field to Moxy. getPresenterFields returns one
 * PresenterFieldBinding. That binding creates the presenter through the fragment's
 * provideAuthPresenter and assigns it back to fragment.presenter.
 */
package welrera.ru.commonapp.ui.authorization.fragments

import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthSetPasswordPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AuthSetPasswordFragment$$PresentersBinder` : PresenterBinder<AuthSetPasswordFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AuthSetPasswordFragment>> {
        val list = ArrayList<PresenterField<in AuthSetPasswordFragment>>(1)
        list.add(PresenterFieldBinding())
        return list
    }

    inner class PresenterFieldBinding : PresenterField<AuthSetPasswordFragment>("presenter", null, AuthSetPasswordPresenter::class.java) {
        override fun bind(fragment: AuthSetPasswordFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as AuthSetPasswordPresenter
        }

        /**
         * Needs fragment.component to have been set in onPreCreate; otherwise the lateinit read
         * throws.
         */
        override fun providePresenter(fragment: AuthSetPasswordFragment): MvpPresenter<*> = fragment.provideAuthPresenter()
    }
}
