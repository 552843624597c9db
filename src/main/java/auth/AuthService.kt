/*
 * Declares phone-based sign-in and later account actions as RxJava Single and Completable calls.
 * The phone-code calls take the requestId that RequestIdResponse carries. The entering calls take
 * an enteringId together with the phone.
 */
package auth

import app.auth2.MessageResponse
import app.auth2.RequestIdResponse
import app.auth2.RouteResponse
import app.auth2.SecretKeyHolder
import app.auth2.SecretKeyPayload
import app.auth2.SecretKeyResponse
import io.reactivex.Completable
import io.reactivex.Single

interface AuthService {

    /**
     * Declared as var, so every implementation must accept writes as well as reads.
     */
    var sessionTimeout: Long

    fun checkPhone(phone: String): Single<RequestIdResponse>

    fun requestPhoneCode(phone: String, requestId: String): Single<RequestIdResponse>

    fun confirmPhoneCode(phone: String, code: String, requestId: String): Single<RouteResponse>

    fun authorizeByPassword(phone: String, password: String, enteringId: String): Single<SecretKeyResponse>

    fun fetchEnteringResult(phone: String, enteringId: String): Single<MessageResponse>

    fun fetchEnteringDetails(phone: String, enteringId: String): Single<SecretKeyHolder>

    fun fetchEnteringStatus(phone: String, enteringId: String): Single<SecretKeyPayload>

    fun downloadEmailProcessingAgreement(): Single<ByteArray>

    fun confirmIMSIAgreement(): Completable

    fun markPopupAsShown(popupType: String): Completable

    /**
     * email is nullable, so a password can be set without one.
     */
    fun setPassword(password: String, email: String?): Completable
}
