/*
 * Implements the profile service over IProfileApi: changing the code word and security question
 * through SMS confirmation, uploading an avatar, checking whether the code word may be changed,
 * and fetching the required user actions. The code-word change is two steps:
 * updateSecurityQuestion returns a result carrying requestSmsId, and confirmChangeCodeWord takes
 * an SMS request id and the code.
 */
package codeword

import app.formatting.mapResult
import app.model.requirement.RequestSmsDto
import app.model.requirement.RequiredUserActionsResponse
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.repository.profile.serverApi.IProfileApi
import profile.ProfileService
import java.util.concurrent.TimeUnit
import security.ChangeAvatarRequest
import security.SecurityInfoRequest

class CodeWordRepositoryImpl(private val profileApi: IProfileApi) : ProfileService {

    override fun updateSecurityQuestion(codeWord: String,
                                        securityQuestion: String,
                                        email: String?,
                                        callFrom: String): Single<RequestSmsDto> {
        // Email is optional; callFrom is sent with the other fields in one request.
        val request = SecurityInfoRequest(codeWord, securityQuestion, email, callFrom)
        return profileApi.requestChangeCodeWordSms(request)
                .map { it.mapResult { dto, headers ->
                    // The SMS request id is returned in a response header
                    (dto ?: RequestSmsDto()).also { smsDto ->
                        smsDto.requestSmsId = headers?.get("RequestSmsId")
                    }
                }}
    }

    /**
     * The base64 image is sent as is, and the response is turned into text with string().
     */
    override fun uploadImage(imageBase64: String): Single<String> =
          profileApi.changeAvatar(ChangeAvatarRequest(imageBase64)).map { it.string() }

    /**
     * The limit runs from subscription. For example, an answer after 7 seconds yields false, just
     * like a server error.
     */
    override fun canChangeCodeword(): Single<Boolean> {
        // Falls back to false when the request fails or times out
        return profileApi.canChangeCodeword()
                .timeout(6, TimeUnit.SECONDS)
                .onErrorResumeNext(Single.just(false))
    }

    /**
     * Passed straight through; it completes or fails as the API does.
     */
    override fun confirmChangeCodeWord(smsRequestId: String, smsCode: String): Completable {
        return profileApi.confirmChangeCodeWord(smsRequestId, smsCode)
    }

    override fun requiredUserActions(): Single<RequiredUserActionsResponse> {
        return profileApi.requiredUserActions()
    }
}
