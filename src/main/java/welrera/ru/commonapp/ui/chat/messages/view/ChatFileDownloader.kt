/*
 * Opens chat attachments on request. Once storage permission is settled, a cached file opens at
 * once; otherwise a download starts through DownloadService and its URL is remembered. The shared
 * download event stream is subscribed in the constructor and filtered to those remembered URLs, so
 * only downloads this instance started come back to it. A ready event opens the file, and any
 * other event that is not a progress event just forgets the URL. downloadFile is the entry point,
 * and dispose drops both the event subscription and any pending permission or lookup work.
 */
package welrera.ru.commonapp.ui.chat.messages.view

import android.Manifest
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.files.DownloadFileInProgressState
import app.files.DownloadFilesInteractor
import app.files.FileEvent
import app.files.FileReadyEvent
import app.di.files.FileRepository
import ui.intents.ExternalIntentsImpl
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject
import logging.warnThrowableMessage
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.utils.applyObservableSchedulers
import com.tbruyelle.rxpermissions2.RxPermissions
import download.storage.FileStorage

class ChatFileDownloader @Inject constructor(
    private val activity: FragmentActivity,
    private val storage: FileStorage,
    private val filesRepository: FileRepository,
    downloadFilesInteractor: DownloadFilesInteractor
) {

    enum class FileOpenError {
        PERMISSIONS_NEEDED,
        NO_APP_TO_OPEN_FILE
    }

    /**
     * URLs whose download this instance started and has not yet seen finish. The list gates both
     * new requests and incoming events, and an entry leaves on a ready event or on any event that
     * is neither ready nor in progress.
     */
    private val downloadedFileUrls: MutableList<String> = mutableListOf()
    private var disposables = CompositeDisposable()
    private var downloadSubscription: Disposable
    private val fileOpener = ExternalIntentsImpl()

    init {
        // This subscription lasts for the instance's whole life, so events for downloads started
        // by earlier taps keep reaching handleDownloadEvent until dispose.
        downloadSubscription = downloadFilesInteractor.getLatestFile()
            .filter { downloadedFileUrls.contains(it.fileUrl) }
            .subscribe(
                { event -> handleDownloadEvent(event) },
                { warnThrowableMessage(it, "Ошибка в IDownloadFilesInteractor.onFileDownloadingEvent") }
            )
    }

    private fun ensureStoragePermission(onSuccess: () -> Unit, onError: (FileOpenError) -> Unit) {
        // Storage permissions are requested only when FileStorage reports legacy storage;
        // otherwise the work goes ahead without a prompt.
        if (storage.usesLegacyStorage()) {
            val permission=RxPermissions(activity)
            disposables.add(
                permission
                    .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .subscribe({ isGranted ->
                        if (isGranted) {
                            onSuccess()
                        } else {
                            onError(FileOpenError.PERMISSIONS_NEEDED)
                        }
                    }, {
                        warnThrowableMessage(it, "Permissions error")
                    })
            )
        } else {
            onSuccess()
        }
    }

    private fun fetchAndDownload(fileUrl: String, fileName: String?) {
        // A URL still in the list means its download is already under way, so a repeated request
        // neither looks the file up nor restarts the download.
        if (!downloadedFileUrls.contains(fileUrl)) {
            disposables.add(
                filesRepository.getFile(fileUrl)
                    .applyObservableSchedulers()
                    .subscribe(
                        { file ->
                            if (file.exists()) {
                                openFile(file)
                            } else {
                                val downloadWasStarted =
                                    DownloadService.startFileDownload(
                                        context = activity.applicationContext,
                                        fileUrl = fileUrl,
                                        fileName = fileName ?: file.name,
                                        destinationDirectory = "chat"
                                    )
                                // startFileDownload can return false. The URL is recorded only when a
                                // download really began, so a failed start can be tried again.
                                if (downloadWasStarted)
                                    downloadedFileUrls += fileUrl
                            }
                        },
                        { warnThrowableMessage(it, "Ошибка в IFilesRepository.getCachedFile") }
                    )
            )
        }
    }

    private fun handleDownloadEvent(event: FileEvent) {
        // Progress events leave the URL in place, so later events for the same download still pass
        // the filter.
        when (event) {
            is DownloadFileInProgressState -> {
            }
            is FileReadyEvent -> {
                downloadedFileUrls.remove(event.fileUrl)
                openFile(event.file)
            }
            else -> {
                downloadedFileUrls.remove(event.fileUrl)
            }
        }
    }

    private fun openFile(file: File) {
        // The authority passed is the package name, so it must match the FileProvider authority
        // declared for the app, and the file must lie under a path that provider shares.
        val fileUri = FileProvider.getUriForFile(
            activity.applicationContext,
            activity.packageName,
            file
        )
        fileOpener.openUri(
            context = activity,
            fileUri = fileUri
        )
    }

    /**
     * This only asks DownloadService to remove the notification of this download.
     */
    fun resumeDownload(downloadFileInProgressState: DownloadFileInProgressState) {
        DownloadService.sendRemoveNotification(
            context = activity,
            downloadInfo = downloadFileInProgressState
        )
    }

    fun downloadFile(
        fileUrl: String,
        fileName: String,
        onError: (FileOpenError) -> Unit
    ) {
        // The file lookup runs only after permission is granted or not needed; on refusal the
        // caller gets PERMISSIONS_NEEDED and nothing is fetched.
        ensureStoragePermission(
            onSuccess = { fetchAndDownload(fileUrl, fileName) },
            onError = onError
        )
    }

    /**
     * After this, CompositeDisposable disposes anything added to it at once, so a later
     * downloadFile call has its subscription disposed as soon as it is added.
     */
    fun dispose() = run {
        downloadSubscription.dispose()
        disposables.dispose()
    }
}
