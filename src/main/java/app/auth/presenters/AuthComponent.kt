/*
 * Declares the contract for the authorization screens. Four methods return the presenters for the
 * phone, password, code and set-password steps, and four take the matching fragment for injection.
 * The interface holds no state and requires no call order. Whichever class implements it decides
 * how presenters are built and whether instances are shared between a provide call and an inject
 * call.
 */
package app.auth.presenters

import welrera.ru.commonapp.ui.authorization.fragments.AuthEnterCodeFragment
import welrera.ru.commonapp.ui.authorization.fragments.AuthEnterPasswordFragment
import welrera.ru.commonapp.ui.authorization.fragments.AuthEnterPhoneFragment
import welrera.ru.commonapp.ui.authorization.fragments.AuthSetPasswordFragment
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterCodePresenter
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterPasswordPresenter
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterPhonePresenter
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthSetPasswordPresenter

interface AuthComponent {

    fun provideEnterPhonePresenter(): AuthEnterPhonePresenter

    fun provideEnterPasswordPresenter(): AuthEnterPasswordPresenter

    fun provideEnterCodePresenter(): AuthEnterCodePresenter

    fun provideSetPasswordPresenter(): AuthSetPasswordPresenter

    fun injectSetPasswordFragment(fragment: AuthSetPasswordFragment)

    fun injectEnterPhoneFragment(fragment: AuthEnterPhoneFragment)

    fun injectEnterCodeFragment(fragment: AuthEnterCodeFragment)

    fun injectEnterPasswordFragment(fragment: AuthEnterPasswordFragment)
}
