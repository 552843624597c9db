/*
 * Funnels request results through one shared PublishSubject: putValue and putFiles both push
 * events tagged with a request code, and getUploadStates passes on only the file-list events.
 */
package welrera.ru.bl.files.impl

import app.files.ActFile
import app.files.FilesCacheWriter
import app.files.UploadStateProvider
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ActivityResultBus : FilesCacheWriter, UploadStateProvider {

  private val eventSubject = PublishSubject.create<RequestEvent<*>>()

  override fun putValue(requestCode: String, data: Any?) {
    eventSubject.onNext(RequestEvent(requestCode, data))
  }

  /**
   * Hot stream, so subscribers see only events pushed after they subscribe.
   */
  override fun getUploadStates(): Observable<FilesResultEvent> =
    eventSubject
      .filter { event -> event is FilesResultEvent }
      .cast(FilesResultEvent::class.java)

  override fun putFiles(requestCode: String, files: List<ActFile>) {
    eventSubject.onNext(FilesResultEvent(requestCode, files))
  }

}
