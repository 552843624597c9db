/*
 * Lists, stores and deletes cached files through the repository and tells a listener when the file
 * list changes. Change signals come from two merged sources: FileReadyEvent download events from
 * the download interactor, and local deletions pushed on an internal subject.
 */
package welrera.ru.bl.files.impl

import app.di.files.FileRepository
import app.files.DownloadFilesInteractor
import app.files.FileListChangeEvent
import app.files.FileReadyEvent
import app.files.FilesInteractor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.io.File
import io.reactivex.android.schedulers.AndroidSchedulers

class FilesInteractorImpl(
  private val downloadFilesInteractor: DownloadFilesInteractor,
  private val filesRepository: FileRepository
) : FilesInteractor {

  private val fileListSubject: PublishSubject<FileListChangeEvent> = PublishSubject.create()

  override fun getFiles(): Single<List<File>> = filesRepository.getCachedFiles()

  override fun storeFile(fileId: String, file: File) {
    filesRepository.saveFile(fileId, file)
  }

  /**
   * The callback runs on the Android main thread, and the caller holds the returned Disposable to
   * stop notifications.
   */
  override fun subscribeToFiles(onFileListChange: (FileListChangeEvent) -> Unit): Disposable {

    val observable = downloadFilesInteractor.getLatestFile()

    return Observable.merge(
      observable
        .filter { it is FileReadyEvent }
        .map { FileListChangeEvent() },
      fileListSubject
    )
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        onFileListChange.invoke(it)
      }
  }

  override fun deleteFile(file: File): Completable = filesRepository.deleteFile(file)
    .doOnComplete { notifyFileListChanged() }

  private fun notifyFileListChanged() {
    fileListSubject.onNext(FileListChangeEvent())
  }

}
