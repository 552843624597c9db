/*
 * Sends a Uri's content to the repository as a multipart part and maps the response body to its
 * string. observeUploadState wraps one upload in a stream of states: started, then finished with
 * the returned id or failed with the error, then completion.
 */
package welrera.ru.bl.files.impl

import android.net.Uri
import app.di.files.FileRepository
import app.di.files.PassportPageType
import app.files.FileUploadInteractor
import app.files.FileUtil
import app.files.UploadFileFailedState
import app.files.UploadFileFinishedState
import app.files.UploadFileStartedState
import app.files.UploadFileState
import io.reactivex.Observable
import io.reactivex.Single

class FileUploader(
  private val filesRepository: FileRepository,
  private val fileUtil: FileUtil
) : FileUploadInteractor {

  override fun uploadFile(uri: Uri, signerId: String, type: PassportPageType, companyId: String): Single<String> =
    filesRepository.uploadSignedFile(fileUtil.toMultipartPart(uri), signerId, type, companyId)
      .map {
        it.string()
      }

  /**
   * Upload errors arrive as UploadFileFailedState followed by completion rather than onError, and
   * the isDisposed checks drop results once the subscriber has gone.
   */
  override fun observeUploadState(uri: Uri): Observable<UploadFileState> = Observable.create { emitter ->

    emitter.onNext(UploadFileStartedState(uri))

    val uploadObservable = filesRepository.uploadFile(fileUtil.toMultipartPart(uri))
      .map {
        it.string()
      }

    // Disposing the outer stream also disposes the inner upload subscription.
    emitter.setDisposable(
      uploadObservable.subscribe({ fileId ->
        if (!emitter.isDisposed) {
          emitter.onNext(UploadFileFinishedState(fileId, uri))
          emitter.onComplete()
        }
      }, { error ->
        if (!emitter.isDisposed) {
          emitter.onNext(UploadFileFailedState(error, uri))
          emitter.onComplete()
        }
      })
    )

  }

}
