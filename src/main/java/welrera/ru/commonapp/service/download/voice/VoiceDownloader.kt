/*
 * Declares fetching a voice file by URL as a Single of File.
 */
package welrera.ru.commonapp.service.download.voice

import io.reactivex.Single
import java.io.File

interface VoiceDownloader {

    fun downloadFile(fileUrl: String): Single<File>
}
