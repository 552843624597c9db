/*
 * Wires the two-factor feature's Dagger graph: an API-backed repository, a
 * SharedPreferences-backed secret store, a 30-second TOTP counter, an OTP provider and stream, and
 * the lifecycle manager. Singleton bindings are shared within one component. As a result, the
 * repository, the OTP provider and the manager all work on the same PinStorage, and the stream and
 * the provider use the same TotpCounter. Dagger must find the bindings this module does not
 * provide elsewhere in the component. These include TwoFactorApi, Context, SharedPreferences and
 * the availability and info sources.
 */
package app.twofactor.di

import android.content.Context
import android.content.SharedPreferences
import app.time.SystemTimeConverter
import app.time.TimeConverter
import auth2.AppLifecycleTracker
import auth2.AuthAvailability
import auth2.AuthTypeInfoSource
import auth2.AuthTypeRepository
import auth2.PinInfoSource
import auth2.PinStorage
import auth2.TextProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import welrera.ru.two_factor_authentication.impl.data.TwoFactorManager
import welrera.ru.two_factor_authentication.impl.data.api.TwoFactorApi
import welrera.ru.two_factor_authentication.impl.data.interactor.OtpStream
import welrera.ru.two_factor_authentication.impl.data.interactor.TotpStream
import welrera.ru.two_factor_authentication.impl.data.repository.TwoFactorRepository
import welrera.ru.two_factor_authentication.impl.data.util.Base32StringUtil
import otp.provider.OtpProvider
import otp.provider.OtpSecretStorage
import app.common.ScreenTitleProvider as SecretProvider
import otp.totp.TotpCounter

@Module
class TwoFactorDiModule {

    companion object {
        /**
         * The validity window, in seconds, passed to the single TotpCounter, so both the OTP
         * provider and the stream work with it.
         */
        private const val OTP_CODE_LIFE_TIME_SECONDS = 30L
    }

    /**
     * This binding is unscoped, so each injection site gets its own Base32StringUtil.
     */
    @Provides
    fun createBase32StringUtil(): Base32StringUtil {
        return Base32StringUtil()
    }

    @Provides
    @Singleton
    fun createTwoFactorRepository(
        twoFactorApi: TwoFactorApi,
        secretHolder: PinStorage,
        phoneProvider: TextProvider,
    ): AuthTypeRepository {
        return TwoFactorRepository(
                twoFactorApi,
                secretHolder,
                phoneProvider
        )
    }


    /**
     * Интерактор, поток данных об оп токене
     */
    @Provides
    @Singleton
    fun createInteractor(
            totpCounter: TotpCounter,
            otpSource: SecretProvider,
            otpTimeUtil: TimeConverter
    ): OtpStream {
        return TotpStream(
                totpCounter,
                otpSource,
                otpTimeUtil
        )
    }

    /**
     * Провайдер для опотокена
     */
    @Provides
    @Singleton
    fun createOtpSource(
            totpCounter: TotpCounter,
            base32StringUtil: Base32StringUtil,
            secretHolder: PinStorage,
            otpTimeUtil: TimeConverter,
    ): SecretProvider {
        // Receives its own Base32StringUtil and TimeConverter instances but the component-wide
        // counter and secret store.
        return OtpProvider(
                totpCounter,
                base32StringUtil,
                secretHolder,
                otpTimeUtil
        )
    }

    /** для времени */
    @Provides
    fun createOtpTimeUtil(): TimeConverter {
        // This binding is unscoped, so every consumer gets a separate SystemTimeConverter.
        return SystemTimeConverter()
    }

    /**
     * для хранилища секрета
     * */
    @Provides
    @Singleton
    fun createSecretHolder(preferences: SharedPreferences): PinStorage {
        return OtpSecretStorage(preferences)
    }

    /**
     * Основной счетчик для работы с токеном
     * механизм TOTP
     */
    @Provides
    @Singleton
    fun createTotpCounter(): TotpCounter {
        return TotpCounter(OTP_CODE_LIFE_TIME_SECONDS)
    }

    /**
     * Combines the repository, the shared secret store and the account and auth-type sources into
     * the manager, which is exposed as AppLifecycleTracker.
     */
    @Provides
    @Singleton
    fun createTwoFactorManager(
            context: Context,
            twoFactorRepository: AuthTypeRepository,
            secretHolder: PinStorage,
            accountStateProvider: AuthAvailability,
            authTypeInfoProvider: AuthTypeInfoSource,
            loginByTokenCometService: PinInfoSource,
    ): AppLifecycleTracker {
        return TwoFactorManager(
                context,
                twoFactorRepository,
                secretHolder,
                accountStateProvider,
                authTypeInfoProvider,
                loginByTokenCometService,
        )
    }

}
