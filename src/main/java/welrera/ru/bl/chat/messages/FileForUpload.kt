package welrera.ru.bl.chat.messages

import okhttp3.MultipartBody

/**
 * Файл для загрузки
 *
 * @property file - файл для загрузки
 * @property duration - продолжительность аудио/видео
 */
data class FileForUpload(val file: MultipartBody.Part, val duration: Int?)
