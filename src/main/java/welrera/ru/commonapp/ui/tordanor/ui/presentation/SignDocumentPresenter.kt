/*
 * Runs a document-signing screen: it loads the set of documents to sign, adapts the screen to its
 * signing status, uploads files the user picks, downloads or opens server documents, and confirms
 * signing with an SMS code. Each emission from loadDocuments goes through documentForSignUpdated
 * and a status handler, and ends in refreshPresentation. That method merges server documents with
 * local uploads held in fileCache and with download progress held in downloadStates. Upload and
 * download events also end in refreshPresentation, using tordaNorInteractor.documentsInfo.
 * onFirstViewAttach starts both input streams, and each subscription is registered with
 * addDestroyableAlt.
 */
package welrera.ru.commonapp.ui.tordanor.ui.presentation

import documents.DocumentItem
import app.files.ActFile
import app.files.DownloadError
import files.FileErrorEvent
import app.files.FileEvent
import app.files.FileReadyEvent
import app.files.FileUtil
import app.files.UploadFileFailedState
import app.files.UploadFileFinishedState
import app.files.UploadFileStartedState
import app.files.UploadStateProvider
import io.reactivex.Completable
import java.util.UUID
import logging.warnThrowableMessage
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError
import tordanor.api.TordaNorService
import signing.DocumentForSign
import signing.SigningStatus

@InjectViewState
class SignDocumentPresenter(
	private val signDocumentUITextFormatter: SignedDocumentInfo,
	private val tordaNorInteractor: TordaNorService,
	private val mediaChooserListener: UploadStateProvider,
	private val fileUtil: FileUtil,
	private val accountContext: AccountState
) : BaseMvpPresenter<TordaNorView>() {

	/**
	 * Counts SmsWrongCode failures from confirmSign. Other errors do not reset it; it returns to 0
	 * only after reaching 5.
	 */
	private var wrongCodeCount = 0

	/**
	 * Keyed by documentId, it holds the latest FileEvent that is not ready. refreshPresentation
	 * reads it, and applyDocumentUpdate removes the entry once a FileReadyEvent arrives.
	 */
	private val downloadStates = hashMapOf<String, FileEvent>()
	/**
	 * Holds local uploads keyed by client id, with their latest upload state and their
	 * disposables.
	 */
	private val fileCache = DocumentHolderStore()

	private fun documentForSignUpdated(data: DocumentForSign) {
		viewState.hideLoader()

		// Every status not listed here falls through to handleDefaultStatus.
		when (data.signingStatus) {
			SigningStatus.EXPIRED -> handleExpired(data)
			SigningStatus.SIGNED -> handleSigned(data)
			SigningStatus.REQUESTED -> handleRequested(data)
			else -> handleDefaultStatus(data)
		}
	}

	/**
	 * A download state takes precedence over an upload state. An item with neither is ignored.
	 */
	fun onDocumentClicked(document: DocumentItem) {
		when {
			document.downloadState != null -> showDocument(document)
			document.uploadState != null -> removeLocalDocument(document.clientId)
		}
	}

	/**
	 * Upload states are checked before download states. A failed upload is retried under the same
	 * clientId after its old entry is dropped; if getFileInfo returns null, nothing happens.
	 */
	fun onDocumentActionClicked(document: DocumentItem) {
		when {
			document.uploadState is UploadFileFailedState ->
				fileUtil.getFileInfo(document.uploadState.uri)?.let {
					fileCache.removeClient(document.clientId)
					uploadDocument(it, document.clientId)
				}
			document.uploadState is UploadFileFinishedState -> viewState.openFile(document.uploadState.uri)
			document.downloadState is DownloadError -> openDocumentFile(document)
			document.downloadState is FileErrorEvent -> openDocumentFile(document)
			document.uploadState == null && document.downloadState == null -> openDocumentFile(document)
		}
	}

	/**
	 * Documents known to the server are deleted remotely, and errors are logged and swallowed.
	 * Items without a valid server document only lose their local entry.
	 */
	fun onDeleteDocument(document: DocumentItem) {
		if (document.document.valid) {
			val documentId = document.document.documentId

			addDestroyableAlt(
				tordaNorInteractor.deleteDocument(documentId)
						.onErrorResumeNext {
							warnThrowableMessage(this, it, "delete document with id=$documentId failed")
							Completable.complete()
						}
						.subscribe()
			)
		} else {
			removeLocalDocument(document.clientId)
		}
	}

	/**
	 * The view closes before the request is sent. Success shows retry and a toast with the request
	 * id.
	 */
	fun confirmSign(smcCode: String, requestSmsId: String) {
		viewState.close()

		addDestroyableAlt(tordaNorInteractor.confirmSign(smcCode, requestSmsId)
				.applyCompletableSchedulers()
				.subscribe({
					viewState.showRetry()
					viewState.showToast(requestSmsId)
				}, ::handleSmsRequestFailure)
		)
	}

	override fun onFirstViewAttach() {
		viewState.showLoader()
		addDestroyableAlt(
			tordaNorInteractor
				.loadDocuments()
				.applyObservableSchedulers()
				.subscribe(::documentForSignUpdated, {
					viewState.hideLoader()
					viewState.showFailure(it)
				}))
		// Only upload results with request code "select_file" start uploads.
		addDestroyableAlt(mediaChooserListener.getUploadStates()
			.filter { it.requestCode == "select_file" }
			.map { it.files }
			.subscribe(::uploadDocuments, {
				warnThrowableMessage(this, it, "mediaChooserListener failed")
			})
		)
	}

	/**
	 * Prevents a second getRequestId call while one is in flight. Both success and error clear it.
	 */
	private var smsRequested = false

	fun requestSms() {
		if (smsRequested) {
			return
		}
		smsRequested = true
		addDestroyableAlt(
			tordaNorInteractor.getRequestId()
				.applySingleSchedulers()
				.subscribe({
					smsRequested = false
					viewState.showDialog(
						accountContext.phone,
						it
					)
				}, {
					smsRequested = false
					viewState.showFailure(it)
				}))
	}

	private fun uploadDocuments(files: List<ActFile>) {
		files.forEach {
			// Each chosen file gets a fresh random client id, so two uploads of the same file keep
			// separate entries.
			val clientId = UUID.randomUUID().toString()
			uploadDocument(it, clientId)
		}
	}

	private fun uploadDocument(document: ActFile, clientId: String) {
		val disposable = addDestroyableAlt(tordaNorInteractor
				.uploadFile(document)
				.applyObservableSchedulers()
				.subscribe({
					// Each emission replaces the stored state for this client id and redraws the
					// list.
					fileCache.putDocument(clientId, it)
					refreshPresentation(tordaNorInteractor.documentsInfo)

					val state = it.uploadFileState
					if (state is UploadFileFailedState) {
						viewState.showFailure(state.error)
					}
				}, {
					warnThrowableMessage(this, it, "uploadDocument failed")
				})
		)

		// The disposable is kept alongside the client entry in fileCache.
		fileCache.putDisposable(clientId, disposable)
	}

	private fun showDocument(document: DocumentItem) {
		document.downloadState?.let(viewState::showDocument)
	}

	private fun removeLocalDocument(clientId: String) {
		fileCache.removeClient(clientId)
		refreshPresentation(tordaNorInteractor.documentsInfo)
	}

	private fun handleDefaultStatus(data: DocumentForSign) {
		viewState.setLoadingState(false)
		viewState.setCancelable3(false)
		viewState.setTitle2(signDocumentUITextFormatter.status)
		viewState.setDescription(data.description)
		viewState.setRefreshing(true)

		refreshPresentation(data)
	}

	private fun handleRequested(data: DocumentForSign) {
		viewState.setLoadingState(false)
		viewState.setCancelable3(true)
		viewState.setTitle2(signDocumentUITextFormatter.clientId)
		viewState.setDescription(signDocumentUITextFormatter.documentId.orEmpty())
		viewState.setRefreshing(true)

		refreshPresentation(data)
	}

	private fun handleSigned(data: DocumentForSign) {
		viewState.setLoadingState(false)
		viewState.setTitle2(signDocumentUITextFormatter.formatSignDate(data.dateSigned))
		viewState.setDescription(data.description)
		viewState.setRefreshing(false)
		viewState.setCancelable3(false)

		refreshPresentation(data)
	}

	/**
	 * An expired document gets fixed title and description messages instead of data from the
	 * server.
	 */
	private fun handleExpired(data: DocumentForSign) {
		viewState.setLoadingState(true)
		viewState.showTitleMessage()
		viewState.showDescriptionMessage()
		viewState.setRefreshing(false)
		viewState.setCancelable3(false)

		refreshPresentation(data)
	}

	private fun handleSmsRequestFailure(throwable: Throwable) {
		viewState.showRetry()

		// Only a wrong code is counted. For example, the first four wrong codes call
		// setButtonsEnabled(false); the fifth calls setButtonsEnabled(true) and resets the count
		// to 0.
		if (throwable is ApiError && throwable.exceptionType == "SmsWrongCode") {
			wrongCodeCount++
			viewState.setButtonsEnabled(wrongCodeCount >= 5)

			if (wrongCodeCount >= 5) {
				wrongCodeCount = 0
			}
		} else {
			viewState.showFailure(throwable)
		}
	}

	private fun applyDocumentUpdate(documentsInfo: DocumentForSign, documentId: String, fileEvent: FileEvent) {
		// A ready file clears its progress entry and redraws the list, then is passed to
		// openCamera and shareFile. Any other event is stored so the row can show progress or an
		// error.
		if (fileEvent is FileReadyEvent) {
			downloadStates.remove(documentId)
			refreshPresentation(documentsInfo)
			viewState.openCamera(fileEvent)
			viewState.shareFile(fileEvent.file)
		} else {
			downloadStates[documentId] = fileEvent
			refreshPresentation(documentsInfo)
		}
	}

	private fun openDocumentFile(item: DocumentItem) {
		// A file uploaded in this session opens from its local uri. Otherwise it is fetched from
		// fileUrl, and an item without fileUrl does nothing.
		val fileUri = fileCache.getUri(item.clientId)
		if (fileUri != null) {
			viewState.openFile(fileUri)
		} else {
			val fileUrl = item.document.fileUrl
			if (fileUrl == null) return

			val disposable = tordaNorInteractor
				.signDocumentWithCallback(fileUrl, callBack = { _, destinationDirectory ->
					viewState.showMessage(fileUrl, destinationDirectory)
				})
				.applyObservableSchedulers()
				.subscribe({
					applyDocumentUpdate(tordaNorInteractor.documentsInfo, item.document.documentId, it)
				}, {
					warnThrowableMessage(this, it, "open document with ${item.document.documentId} failed")
				})

			addDestroyableAlt(disposable)
		}
	}

	private fun refreshPresentation(info: DocumentForSign) {
		val documents = info.documents
		// Documents can be deleted only while signing is REQUESTED.
		val filesIsDeletable = info.signingStatus == SigningStatus.REQUESTED

		val presentations = ArrayList<DocumentItem>(documents.size).apply {
			documents.mapTo(this) {
				// A server document that matches a local upload keeps that upload's client id, so
				// the row identity stays stable after the upload finishes.
				val clientId = fileCache.findClientIdByDocumentId(it.documentId) ?: it.documentId
				DocumentItem(
					clientId = clientId,
					document = it,
					downloadState = downloadStates[it.documentId],
					uploadState = null,
					isDeletable = filesIsDeletable
				)
			}
		}
		// Local uploads come after server documents. While in UploadFileStartedState they are
		// never deletable.
		val uploadingDocuments = fileCache.getPendingItems().asSequence().map {
			DocumentItem(
				clientId = it.clientId,
				document = it.uploadableDocument.documentItem,
				downloadState = null,
				uploadState = it.uploadableDocument.uploadFileState,
				isDeletable = filesIsDeletable && it.uploadableDocument.uploadFileState !is UploadFileStartedState
			)
		}.toList()

		presentations.addAll(uploadingDocuments)

		// With 10 or more items, adding more is disabled. Signing is enabled only when nothing is
		// pending upload and at least one document exists.
		viewState.setNextEnabled(presentations.size < 10)
		viewState.showDocuments(presentations)
		viewState.setSignEnabled(uploadingDocuments.isEmpty() && presentations.isNotEmpty())
	}
}
