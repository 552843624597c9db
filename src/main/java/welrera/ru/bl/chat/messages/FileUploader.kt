/*
 * Contract that uploads a FileForUpload and emits String results through an Observable.
 */
package welrera.ru.bl.chat.messages

import io.reactivex.Observable

/**
 * Загрузчик файла
 */
interface FileUploader {
  fun upload(file: FileForUpload): Observable<String>
}
