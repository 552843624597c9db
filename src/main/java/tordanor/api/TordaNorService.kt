/*
 * Declares reactive upload, signing, loading and deletion of documents, together with the current
 * documents snapshot.
 */
package tordanor.api

import app.files.ActFile
import app.files.FileEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import signing.DocumentForSign
import signing.UploadableDocument

interface TordaNorService {
    fun uploadFile(file: ActFile): Observable<UploadableDocument>
    fun confirmSign(smcCode: String, requestSmsId: String): Completable
    fun loadDocuments(): Observable<DocumentForSign>
    fun deleteDocument(documentId: String): Completable
    fun getRequestId(): Single<String>
    /**
     * Reports progress as a stream of FileEvent. The callback takes two String arguments.
     */
    fun signDocumentWithCallback(
        title: String,
        callBack: (String, String) -> Unit
    ): Observable<FileEvent>

    /**
     * Read synchronously, unlike the streamed loadDocuments.
     */
    val documentsInfo: DocumentForSign
}
