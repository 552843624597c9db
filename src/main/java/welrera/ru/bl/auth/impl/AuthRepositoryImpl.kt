/*
 * Exposes the authentication service over an underlying auth repository, forwarding most calls
 * unchanged. Two flows also update stored settings on success. Confirming a phone code records the
 * phone in the stored token, and resets the stored timestamp when the phone has changed. Fetching
 * the entering result stamps the current time. The sessionTimeout property reads and writes that
 * same stored timestamp, so it reflects whichever of these flows last ran.
 */
package welrera.ru.bl.auth.impl

import app.auth.AuthRepository
import app.auth2.MessageResponse
import app.auth2.RequestIdResponse
import app.auth2.RouteResponse
import app.auth2.SecretKeyHolder
import app.auth2.SecretKeyPayload
import app.auth2.SecretKeyResponse
import app.storage.StorageSettings
import auth.AuthService
import io.reactivex.Completable
import io.reactivex.Single

class AuthRepositoryImpl(
    private val authRepository: AuthRepository,
    private val authPreferencesRepository: StorageSettings
): AuthService {

    override fun setPassword(password: String, email: String?): Completable {
        return authRepository.bindEmail(password, email)
    }

    override fun requestPhoneCode(phone: String, requestId: String): Single<RequestIdResponse> {
        return authRepository.sendPhoneCode(phone, requestId)
    }

    override fun confirmPhoneCode(
        phone: String,
        code: String,
        requestId: String
    ): Single<RouteResponse> {
        return authRepository.confirmPhoneCode(phone, code, requestId)
            .doOnSuccess {
                // The comparison must come before the token write below, or it would always match.
                // For example, with stored token "A", confirming "B" sets the timestamp to 0 and
                // the token to "B". Confirming "B" again keeps the timestamp.
                if (authPreferencesRepository.token != phone) {
                    authPreferencesRepository.timestamp = 0L
                }
                authPreferencesRepository.token = phone
            }
    }

    override fun confirmIMSIAgreement(): Completable {
        return authRepository.confirmIMSIAgreement()
    }

    override fun checkPhone(phone: String): Single<RequestIdResponse> {
        return authRepository.checkPhone(phone)
    }

    override fun downloadEmailProcessingAgreement(): Single<ByteArray> {
        return authRepository.downloadEmailProcessingAgreement()
    }

    override fun fetchEnteringStatus(phone: String, enteringId: String): Single<SecretKeyPayload> {
        return authRepository.getEnteringStatus(phone, enteringId)
    }

    override fun fetchEnteringDetails(
        phone: String,
        enteringId: String
    ): Single<SecretKeyHolder> {
        return authRepository.getEnteringInfo(phone, enteringId)
    }

    override fun fetchEnteringResult(
        phone: String,
        enteringId: String
    ): Single<MessageResponse> {
        return authRepository.getEnteringResult(phone, enteringId)
            .doOnSuccess {
                // Stores wall-clock milliseconds since the epoch, and only after a successful
                // result.
                authPreferencesRepository.timestamp = System.currentTimeMillis()
            }
    }

    override fun authorizeByPassword(
        phone: String,
        password: String,
        enteringId: String
    ): Single<SecretKeyResponse> {
        return authRepository.loginByPassword(phone, password, enteringId)
    }

    /**
     * Backed directly by the stored timestamp, so reads see values written by confirmPhoneCode and
     * fetchEnteringResult.
     */
    override var sessionTimeout: Long
        get() = authPreferencesRepository.timestamp
        set(value) {
            authPreferencesRepository.timestamp = value
        }

    override fun markPopupAsShown(popupType: String): Completable =
        authRepository.markPopupAsShown(popupType)
}
