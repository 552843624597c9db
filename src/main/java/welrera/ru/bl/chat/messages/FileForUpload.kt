package welrera.ru.bl.chat.messages

import okhttp3.MultipartBody as A_2

/**
 * Файл для загрузки
 *
 * @property file - файл для загрузки
 * @property duration - продолжительность аудио/видео
 */
data class FileForUpload(val file: A_2.Part, val duration: Int?)
