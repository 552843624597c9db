/*
 * Declares profile operations as RxJava results: encoding and uploading an avatar, listening for
 * certificate events, checking whether the codeword may change, and a two-step codeword change
 * where requestChangeCodeWord yields an SMS request confirmed later by confirmChangeCodeWord.
 */
package welrera.ru.bl.profile

import app.comet.CertificatePayload
import app.files.ActFile
import app.model.requirement.RequestSmsDto
import app.model.requirement.RequiredUserActionsResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import retrofit2.http.GET

interface IProfileInteractor {

    fun loadAvatarBase64(avatar: ActFile): Single<String>

    /**
     * Events keep arriving until the caller disposes the returned Disposable.
     */
    fun subscribeToComet(
        onEvent: (CertificatePayload) -> Unit,
        cometRequestId: String
    ): Disposable

    fun canChangeCodeWord(): Single<Boolean>

    fun requestChangeCodeWord(
        codeWord : String,
        securityQuestion : String,
        email : String?,
        callFrom : String
    ) : Single<RequestSmsDto>

    fun confirmChangeCodeWord(
        smsRequestId : String,
        smsCode : String
    ) : Completable

    @GET("api/settings/requireduseractions")
    fun requiredUserActions(): Single<RequiredUserActionsResponse>

}
