/*
 * Hides the construction of TwoFactorViewModelFactory behind the plain ViewModelProvider.Factory
 * type. Every call returns a new factory that holds the four given services.
 */
package app.twofactor.di

import androidx.lifecycle.ViewModelProvider
import auth2.AuthTypeInfoSource
import auth2.AuthTypeRepository
import auth2.PinStorage
import welrera.ru.two_factor_authentication.impl.data.interactor.OtpStream

class ViewModelFactoryProvider {
    fun createViewModelFactory(
        interactor: OtpStream,
        repository: AuthTypeRepository,
        secretHolder: PinStorage,
        authTypeInfoProvider: AuthTypeInfoSource
    ): ViewModelProvider.Factory {
        return TwoFactorViewModelFactory(
                interactor,
                repository,
                secretHolder,
                authTypeInfoProvider
        )
    }
}
