/*
 * Declares the member-injection entry points for the settings, token and change-phone-token
 * fragments. A fragment's injected fields stay unset until its method is called.
 */
package app.twofactor.di

import welrera.ru.two_factor_authentication.impl.ui.change_phone_token.ChangePhoneTokenFragment
import welrera.ru.two_factor_authentication.impl.ui.settings.PortalAuthSettingsFragment
import welrera.ru.two_factor_authentication.impl.ui.token.TwoFactorTokenFragment

interface TwoFactorFragmentInjector {
    fun injectPortalAuthSettings(fragment: PortalAuthSettingsFragment)
    fun injectTwoFactorToken(fragment: TwoFactorTokenFragment)

    fun injectChangePhoneToken(fragment: ChangePhoneTokenFragment)

}
