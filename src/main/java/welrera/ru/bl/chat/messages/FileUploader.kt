package welrera.ru.bl.chat.messages

import io.reactivex.Observable as r_2

/**
 * Загрузчик файла
 */
interface FileUploader {
  /**
   * Takes one file per call; its duration may be null.
   */
  fun upload(file: FileForUpload): r_2<String>
}
