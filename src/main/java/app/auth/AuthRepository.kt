/*
 * Declares the authentication operations as RxJava calls. These cover checking a phone, sending
 * and confirming a phone code, querying an entering's status, result and info, password login,
 * email binding and downloading the email-processing agreement.
 */
package app.auth

import app.auth2.MessageResponse
import app.auth2.RequestIdResponse
import app.auth2.RouteResponse
import app.auth2.SecretKeyHolder
import app.auth2.SecretKeyPayload
import app.auth2.SecretKeyResponse
import io.reactivex.Completable
import io.reactivex.Single

interface AuthRepository {
    fun markPopupAsShown(popupType: String): Completable

    fun checkPhone(phone: String): Single<RequestIdResponse>

    fun confirmIMSIAgreement(): Completable

    /**
     * requestId is nullable here and in confirmPhoneCode, so both calls accept being made without
     * one.
     */
    fun sendPhoneCode(phone: String, requestId: String?): Single<RequestIdResponse>

    fun confirmPhoneCode(phone: String, code: String, requestId: String?): Single<RouteResponse>

    fun getEnteringResult(phone: String, enteringId: String): Single<MessageResponse>

    fun getEnteringInfo(phone: String, enteringId: String): Single<SecretKeyHolder>

    fun loginByPassword(phone: String, password: String, enteringId: String): Single<SecretKeyResponse>

    /**
     * email is nullable; the call completes without returning data.
     */
    fun bindEmail(password: String, email: String?): Completable
    /**
     * The agreement arrives as raw bytes.
     */
    fun downloadEmailProcessingAgreement(): Single<ByteArray>
    fun getEnteringStatus(phone: String, enteringId: String): Single<SecretKeyPayload>
}
