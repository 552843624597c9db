/*
 * Retrofit calls for profile settings: changing the code word, setting or deleting the avatar,
 * reading required user actions and whether the code word can change, and downloading a code-word
 * PDF. Changing the code word takes two calls in order: the request call returns the SMS request,
 * and the confirm call sends its id and the SMS code as headers.
 */
package welrera.ru.repository.profile.serverApi

import app.model.requirement.RequestSmsDto
import app.model.requirement.RequiredUserActionsResponse
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import security.ChangeAvatarRequest
import security.SecurityInfoRequest

interface IProfileApi {

    /**
     * Result wraps the response, so HTTP and network failures arrive as values rather than as
     * errors on the Single.
     */
    @POST("/api/settings/changecodeword/request")
    fun requestChangeCodeWordSms(
        @Body request: SecurityInfoRequest
    ) : Single<Result<RequestSmsDto>>

    @POST("/api/settings/changecodeword/confirm")
    fun confirmChangeCodeWord(
        @Header("RequestSmsId") smsRequestId: String,
        @Header("MB-SMS-VALIDATION") smsCode: String
    ) : Completable

    @POST("/api/account/avatar/setcrop")
    fun changeAvatar(
        @Body changeAvatarRequest: ChangeAvatarRequest
    ) : Single<ResponseBody>

    @DELETE("/api/account/avatar")
    fun deleteAvatar(
    ) : Single<Any>

    /**
     * Unlike most paths here, this one has no leading slash, so it resolves against the base URL's
     * path rather than the host root.
     */
    @GET("api/settings/requireduseractions")
    fun requiredUserActions(
    ) : Single<RequiredUserActionsResponse>

    @GET("/api/settings/codeword/canchange")
    fun canChangeCodeword() : Single<Boolean>

    /**
     * The raw ResponseBody is returned, so the caller reads the PDF bytes itself. This path is
     * also relative to the base URL's path.
     */
    @GET("static/docs/codeword_application.pdf")
    fun downloadCodeWordProcessingAgreement() : Single<ResponseBody>
}
