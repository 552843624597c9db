/*
 * Serves the signing documents of one request id: it loads them from the API, reloads them
 * whenever a statement or receipt operation for that request arrives, and caches the newest in
 * documentsInfo. Signing takes two calls: getRequestId first, then confirmSign with the SMS id it
 * returned and the code the user typed. A file that already exists locally is returned at once.
 * Otherwise a caller-supplied callback starts the download, and the download interactor's events
 * for that URL are relayed until a terminal one. Uploads are watched through the upload
 * interactor; once finished, the file is attached to the request and mapped to a document item.
 */
package welrera.ru.bl.tordanor.impl

import app.comet.OperationSource
import app.comet.ReceiptResponse
import app.comet.StatementResponse
import app.signing.DocumentsForAddToSignRequest
import app.files.ActFile
import app.files.DownloadFilesInteractor
import app.files.FileEvent
import app.files.DownloadCancelledEvent
import app.files.DownloadError
import app.files.FileReadyEvent
import files.FileErrorEvent
import app.files.FileUploadInteractor
import app.files.UploadFileFailedState
import app.files.UploadFileFinishedState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import welrera.ru.repository.tordanor.ITordaNorApi
import tordanor.api.TordaNorFileSource
import tordanor.api.TordaNorService
import signing.DocumentForSign
import signing.UploadableDocument
import app.di.files.FileRepository

class TordaNorRepositoryImpl constructor(
    private val requestId: String,
    private val tordaNorApi: ITordaNorApi,
    private val downloadFilesInteractor: DownloadFilesInteractor,
    private val filesRepository: FileRepository,
    private val fileUploadInteractor: FileUploadInteractor,
    private val cometService: OperationSource,
    private val mapper: TordaNorFileSource,
    private val tordaNorFileDir: String
) : TordaNorService {

    /**
     * Set only in subscribeDocument, so reading it before the first document is delivered throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var documentsInfo: DocumentForSign

    // Loads the documents now and again whenever a statement or receipt event for this request arrives.
    override fun loadDocuments(): Observable<DocumentForSign> {
        return Observable.create { emitter ->
            val d = CompositeDisposable()
            // All three subscriptions feed one emitter, so an error from any of them ends the
            // whole stream. Because flatMap keeps earlier fetches running, quick successive events
            // can finish out of order, and the last one to arrive becomes documentsInfo.
            d.addAll(
                cometService.getActiveOperations()
                    .filter { it is StatementResponse }
                    .map { it as StatementResponse }
                    .map { it.data }
                    .filter { it.requestId == requestId }
                    .flatMap { fetchDocumentForSign() }
                    .subscribeDocument(emitter),
                cometService.getActiveOperations()
                    .filter { it is ReceiptResponse }
                    .map { it as ReceiptResponse }
                    .map { it.data }
                    .filter { it.requestId == requestId }
                    .flatMap { fetchDocumentForSign() }
                    .subscribeDocument(emitter),
                fetchDocumentForSign().subscribeDocument(emitter)
            )
            // Ties the composite to the emitter, so disposing the returned stream cancels both
            // operation listeners and any fetch still running.
            emitter.setDisposable(d)
        }
    }

    // Remembers the last loaded document and forwards it while the emitter is alive.
    private fun Observable<DocumentForSign>.subscribeDocument(
        emitter: ObservableEmitter<DocumentForSign>
    ): Disposable {
        return subscribe(
            { document ->
                synchronized(emitter) {
                    // Locking on the shared emitter keeps the three sources from calling onNext or
                    // onError at the same time, because ObservableEmitter calls must be
                    // serialized.
                    if (!emitter.isDisposed) {
                        // This is assigned before onNext, so a subscriber reading documentsInfo
                        // inside onNext sees the new value.
                        documentsInfo = document
                        emitter.onNext(document)
                    }
                }
            },
            { error ->
                synchronized(emitter) {
                    if (!emitter.isDisposed) {
                        emitter.onError(error)
                    }
                }
            }
        )
    }

    /**
     * Each subscription makes a new API call. The Single is turned into an Observable so it fits
     * the flatMap chains above.
     */
    private fun fetchDocumentForSign(): Observable<DocumentForSign> {
        return tordaNorApi.loadDocumentsForSign(requestId)
            .map { mapper.sendDocumentForSign(requestId, it) }
            .toObservable()
    }

    // Signs the request, then asks for an SMS code and returns the SMS request id from the response header.
    override fun getRequestId(): Single<String> {
        // toSingleDefault turns the Completable sign call into a Single so sendsms runs only after
        // signing succeeds; the 0 is discarded. A missing response or header yields an empty
        // string.
        return tordaNorApi.sign(requestId)
            .toSingleDefault(0)
            .flatMap { tordaNorApi.sendsms(requestId).map { it.response()?.headers()?.get("RequestSmsId") ?: "" } }
    }

    override fun confirmSign(smcCode: String, requestSmsId: String): Completable {
        // requestSmsId is expected to be the value returned by getRequestId.
        return tordaNorApi.confirm(requestId, requestSmsId, smcCode)
    }

    override fun signDocumentWithCallback(
        fileUrl: String,
        onStartDownload: (fileUrl: String, tordaNorFileDir: String) -> Unit
    ): Observable<FileEvent> {
        return filesRepository.getFile(fileUrl).toObservable().flatMap {
            // A file that is already stored becomes a single ready event and the stream completes
            // without starting a download.
            if (it.exists()) {
                Observable.just<FileEvent>(FileReadyEvent(fileUrl, it.name, -1, file = it))
            } else {
                downloadFileWithCallback(fileUrl, onStartDownload)
            }
        }
    }

    private fun downloadFileWithCallback(fileUrl: String, onStartDownload: (fileUrl: String, tordaNorFileDir: String) -> Unit): Observable<FileEvent> {
        // The callback runs again on every subscription, and each run starts listening for events
        // for this URL.
        return Observable.create<FileEvent> { emitter ->
            onStartDownload.invoke(fileUrl, tordaNorFileDir)
            handleFileDownloadingEvents(fileUrl, emitter)
        }
    }

    private fun handleFileDownloadingEvents(
        fileUrl: String,
        emitter: ObservableEmitter<FileEvent>
    ) {
        // The interactor reports events for all files, so only those matching this URL are
        // relayed.
        val fileState = downloadFilesInteractor.getLatestFile()
            .filter {
                it.fileUrl == fileUrl
            }
        emitter.setDisposable(fileState.subscribe({
            onSuccess(emitter, it)
        }, {
            onError(emitter, it)
        }))
    }

    private fun onError(emitter: ObservableEmitter<FileEvent>, it: Throwable) {
        if (!emitter.isDisposed)
            emitter.onError(it)
    }

    private fun onSuccess(emitter: ObservableEmitter<FileEvent>, it: FileEvent) {
        if (!emitter.isDisposed) {
            emitter.onNext(it)
            // Ready, error and cancel events end the stream, which also disposes the interactor
            // subscription set above. Other events are passed on and the stream stays open.
            if (it is FileReadyEvent || it is DownloadError || it is DownloadCancelledEvent || it is FileErrorEvent) emitter.onComplete()
        }
    }

    override fun uploadFile(file: ActFile): Observable<UploadableDocument> {
        val documentItem = mapper.downloadFile(file)
        return fileUploadInteractor.observeUploadState(file.uri)
            .flatMap { uploadState ->
                if (uploadState is UploadFileFinishedState) {
                    addDocumentForSign(uploadState)
                } else {
                    Observable.just(UploadableDocument(documentItem, uploadState))
                }
            }.onErrorReturn {
                // Any error, including one from addDocumentForSign, is turned into a final
                // failed-state item for this uri instead of an onError.
                UploadableDocument(documentItem, UploadFileFailedState(it, file.uri))
            }
    }

    /**
     * Only the first document in the response is used. If the list is empty, first() throws
     * NoSuchElementException, and uploadFile turns that into a failed state.
     */
    private fun addDocumentForSign(uploadFileFinishedState: UploadFileFinishedState): Observable<UploadableDocument> {
        return tordaNorApi
            .addDocumentForSign(
                requestId,
                DocumentsForAddToSignRequest(listOf(uploadFileFinishedState.fileId))
            )
            .map { request ->
                request
                    .documents
                    .map { mapper.sendDocumentItemForSign(requestId, it) }
                    .first()
            }.map {
                UploadableDocument(it, uploadFileFinishedState)
            }.toObservable()
    }

    override fun deleteDocument(documentId: String): Completable {
        return tordaNorApi.deleteDocument(requestId, documentId)
    }
}
