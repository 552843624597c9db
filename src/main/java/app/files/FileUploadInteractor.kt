/*
 * Uploads a URI as a typed passport page for a signer and company, and streams that URI's upload
 * states.
 */
package app.files

import android.net.Uri
import app.di.files.PassportPageType
import io.reactivex.Observable
import io.reactivex.Single

interface FileUploadInteractor {
    fun uploadFile(uri: Uri, signerId: String, type: PassportPageType, companyId: String): Single<String>
    fun observeUploadState(uri: Uri): Observable<UploadFileState>
}
