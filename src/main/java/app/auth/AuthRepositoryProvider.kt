/*
 * Builds an AuthRepository by creating an IAuthApi service from the given factory and wrapping it
 * in AuthRepositoryImpl.
 */
package app.auth

import app.network.RetrofitServiceFactory
import app.repository.auth.AuthRepositoryImpl
import welrera.ru.repository.auth.serverApi.IAuthApi

class AuthRepositoryProvider {
    fun createAuthRepository(apiFactory: RetrofitServiceFactory): AuthRepository {
        return AuthRepositoryImpl(apiFactory.create(IAuthApi::class.java))
    }

}
