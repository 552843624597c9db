/*
 * Builds an AuthService as a new AuthRepositoryImpl over the given repository and storage settings
 * on each create call.
 */
package auth

import app.auth.AuthRepository
import app.storage.StorageSettings
import welrera.ru.bl.auth.impl.AuthRepositoryImpl

class AuthServiceFactory {

    fun create(
        authRepository: AuthRepository,
        authPreferencesRepository: StorageSettings
    ): AuthService = AuthRepositoryImpl(
        authRepository,
        authPreferencesRepository
    )
}
