package welrera.ru.commonapp.service.download

import java.io.Serializable

/**
 * Параметры скачивания передаемые в сервис через intent.
 * fileUrl - адрес файла на сервере, который нужно скачать.
 * fileName - имя файла которое мы сохраним.
 * destDirectory - директория куда сохранится скачанный файл.
 * addToCache - если установлено, то тогда файл сохранится в кэш.
 */
class DownloadArgs (
    val notificationId: Int,
    val fileUrl: String,
    val fileName: String,
    val destDirectory: String,
    val addToCache: Boolean
) : Serializable
