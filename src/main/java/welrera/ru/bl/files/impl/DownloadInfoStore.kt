/*
 * Keeps the latest event per file URL and republishes it on two subjects: one for single events
 * and one holding the full current list. Downloads go through the repository, and responses that
 * are not successful become errors.
 */
package welrera.ru.bl.files.impl

import app.di.files.FileRepository
import app.files.DownloadFilesInteractor
import app.files.FileEvent
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

class DownloadInfoStore(
  private val filesRepository: FileRepository
) : DownloadFilesInteractor {

  private val downloadInfos = mutableMapOf<String, FileEvent>()

  private val downloadInfoSubject = PublishSubject.create<FileEvent>()
  /**
   * BehaviorSubject, so a late subscriber at once gets the last list snapshot.
   */
  private val downloadInfoListSubject = BehaviorSubject.create<List<FileEvent>>()

  override fun saveFile(downloadInfo: FileEvent) {
    // Keyed by fileUrl, so a newer event for the same file replaces the older one in the list.
    downloadInfos[downloadInfo.fileUrl] = downloadInfo

    downloadInfoSubject.onNext(downloadInfo)
    downloadInfoListSubject.onNext(downloadInfos.values.toList())
  }

  override fun downloadFile(fileUrl: String): Observable<Response<ResponseBody>> = filesRepository.downloadFile(fileUrl)
    .flatMap {
      // An unsuccessful response becomes an HttpException error instead of a value, so callers
      // handle HTTP failures in onError.
      Observable.create { emitter: ObservableEmitter<Response<ResponseBody>> ->
        if (it.isSuccessful) {
          emitter.onNext(it)
          emitter.onComplete()
        } else emitter.onError(HttpException(it))
      }
    }

  override fun getDownloadedFiles(): Observable<List<FileEvent>> = downloadInfoListSubject

  override fun getLatestFile(): Observable<FileEvent> = downloadInfoSubject

}
