/*
 * Exposes the two-factor repository, the OTP stream and the auth-type info source from the
 * component, together with what ComponentProvider declares.
 */
package app.twofactor.di

import app.twofactor.launcher.ComponentProvider
import auth2.AuthTypeInfoSource
import auth2.AuthTypeRepository
import welrera.ru.two_factor_authentication.impl.data.interactor.OtpStream

interface TwoFactorComponent : ComponentProvider {

    fun getRepository(): AuthTypeRepository

    fun getInteractor(): OtpStream

    fun encryption(): AuthTypeInfoSource
}
