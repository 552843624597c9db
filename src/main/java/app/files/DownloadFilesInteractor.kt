/*
 * Declares downloading a file as a raw HTTP response, plus storing, listing and observing the
 * newest downloaded FileEvent.
 */
package app.files

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response

interface DownloadFilesInteractor {
    fun downloadFile(fileUrl: String): Observable<Response<ResponseBody>>
    fun getDownloadedFiles(): Observable<List<FileEvent>>
    fun saveFile(event: FileEvent)
    fun getLatestFile(): Observable<FileEvent>
}
