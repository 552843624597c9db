/*
 * Implements the profile operations by delegating to ProfileService, the operation event source
 * and the file utility. Avatar loading reads a bitmap and PNG-encodes it to Base64 inside
 * Single.create. It then flatMaps the string into the upload call, so the upload starts only after
 * encoding succeeds. Certificate events are filtered, cast and moved onto the shared schedulers
 * before they reach the callback. The codeword and required-action calls are passed straight
 * through to the service.
 */
package welrera.ru.bl.profile.impl

import android.graphics.Bitmap
import android.util.Base64
import app.comet.CertificatePayload
import app.comet.OperationSource
import app.files.ActFile
import app.files.FileUtil
import logging.warnThrowable
import app.model.requirement.RequestSmsDto
import app.model.requirement.RequiredUserActionsResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import welrera.ru.bl.profile.IProfileInteractor
import welrera.ru.utils.applyObservableSchedulers
import profile.ProfileService

class ProfileInteractorImpl(
    private val profileRepository: ProfileService,
    private val cometService: OperationSource,
    private val fileUtil: FileUtil
) : IProfileInteractor {

    // Emits the avatar as a Base64-encoded PNG, or an error if no bitmap can be read from its uri.
    private fun encodeAvatar(
        avatar: ActFile,
        emitter: SingleEmitter<String>
    ) = emitter.apply {
        fileUtil.loadBitmap(avatar.uri)?.run {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // The quality value of 100 has no effect for PNG, which is lossless.
            compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
            // Frees the bitmap's pixel memory once its bytes are copied; the bitmap must not be
            // used after this.
            recycle()

            onSuccess(encoded)
        } ?: onError(
            FileNotFoundException("can't create bitmap from uri=${avatar.uri}")
        )
    }

    override fun loadAvatarBase64(avatar: ActFile): Single<String> =
        Single.create<String> {
            encodeAvatar(avatar, it)
        }.flatMap {
            // The Single emits whatever uploadImage returns, not the encoded string, and an
            // encoding error skips the upload.
            profileRepository.uploadImage(it)
        }

    override fun subscribeToComet(
        onEvent: (CertificatePayload) -> Unit,
        cometRequestId: String
    ): Disposable =
        cometService.activeOperations
            .filter(EventFilter)
            .map(EventMapper)
            .applyObservableSchedulers()
            .subscribe(onEvent) {
                // Stream errors are only logged; the subscription then ends, so onEvent receives
                // nothing further.
                warnThrowable(it)
            }

    override fun canChangeCodeWord(): Single<Boolean> =
            profileRepository.canChangeCodeword()

    override fun requestChangeCodeWord(
        codeWord: String,
        securityQuestion: String,
        email: String?,
        callFrom: String
    ): Single<RequestSmsDto> =
            profileRepository.updateSecurityQuestion(codeWord,securityQuestion,email,callFrom)

    override fun confirmChangeCodeWord(
        smsRequestId: String,
        smsCode: String
    ): Completable =
        profileRepository.confirmChangeCodeWord(smsRequestId,smsCode)

    override fun requiredUserActions(): Single<RequiredUserActionsResponse> =
        profileRepository.requiredUserActions()
}
