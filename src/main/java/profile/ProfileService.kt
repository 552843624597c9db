/*
 * Declares profile calls as RxJava streams for required user actions, image upload and code word
 * changes. updateSecurityQuestion yields a RequestSmsDto, and confirmChangeCodeWord takes an SMS
 * request id and code.
 */
package profile

import app.model.requirement.RequestSmsDto
import app.model.requirement.RequiredUserActionsResponse
import io.reactivex.Completable
import io.reactivex.Single

interface ProfileService {
    fun requiredUserActions(): Single<RequiredUserActionsResponse>

    fun uploadImage(imageBase64: String): Single<String>

    fun canChangeCodeword(): Single<Boolean>

    fun updateSecurityQuestion(codeWord: String, securityQuestion: String, email: String?, callFrom: String): Single<RequestSmsDto>

    fun confirmChangeCodeWord(smsRequestId: String, smsCode: String): Completable
}
