/*
 * Creates the three two-factor view models from one shared set of injected services, handing each
 * model only the dependencies it takes.
 */
package app.twofactor.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import auth2.AuthTypeInfoSource
import auth2.AuthTypeRepository
import auth2.PinStorage
import welrera.ru.two_factor_authentication.impl.data.interactor.OtpStream
import welrera.ru.two_factor_authentication.impl.ui.change_phone_token.ChangePhoneTokenViewModel
import welrera.ru.two_factor_authentication.impl.ui.settings.viewModel.PortalAuthSettingsViewModel
import welrera.ru.two_factor_authentication.impl.ui.token.viewModel.TokenViewModel

class TwoFactorViewModelFactory(
    private val interactor: OtpStream,
    private val repository: AuthTypeRepository,
    private val secretHolder: PinStorage,
    private val authTypeInfoProvider: AuthTypeInfoSource
) : ViewModelProvider.Factory {


    /**
     * Any other class throws IllegalArgumentException with no message. The unchecked cast to T
     * relies on the branch that matched.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each branch tests modelClass.isAssignableFrom, so a requested supertype such as
        // ViewModel itself matches the first branch, PortalAuthSettingsViewModel. The order of the
        // branches decides such overlaps.
        return when {
            modelClass.isAssignableFrom(PortalAuthSettingsViewModel::class.java) ->
                PortalAuthSettingsViewModel(interactor, repository, secretHolder, authTypeInfoProvider)

            modelClass.isAssignableFrom(ChangePhoneTokenViewModel::class.java) ->
                ChangePhoneTokenViewModel(interactor, repository)

            modelClass.isAssignableFrom(TokenViewModel::class.java) ->
                TokenViewModel(interactor, secretHolder)

            else -> throw IllegalArgumentException()
        } as T
    }

}
