/*
 * Runs file downloads as an Android foreground service driven by command intents, and reports
 * their progress, completion or failure as notifications and as FileEvent states. onStartCommand
 * reads the DownloadArgs extra and picks a handler from the action prefix. A download chains the
 * interactor's response into FileDownloader and renders each emitted event as a notification. The
 * subscription is kept in activeDownloads under the file URL, so cancel, hide, open and share
 * commands that arrive later can reach it. The companion builds the command intents through one
 * shared DownloadIntentFactory, which the notification actions also use.
 */
package welrera.ru.commonapp.service.download

import android.Manifest
import android.app.PendingIntent
import android.app.Service
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.di.files.FileRepository
import app.dispatch.IntentHelper
import app.files.DownloadCancelledEvent
import app.files.DownloadError
import app.files.DownloadFileInProgressState
import app.files.DownloadFilesInteractor
import app.files.FileEvent
import app.files.FileReadyEvent
import app.files.FilesInteractor
import app.logging.errorThrowable
import app.logging.warn
import app.resources.R
import download.storage.FileStorage
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.appinfo.App
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.disposeIfNotDisposed

open class DownloadService : Service() {
    /**
     * Injected in onCreate through App.component, so none of these may be read before onCreate has
     * run.
     */
    @Inject
    internal lateinit var filesRepository: FileRepository
    @Inject
    internal lateinit var filesInteractor: FilesInteractor
    @Inject
    internal lateinit var downloadFilesInteractor: DownloadFilesInteractor
    @Inject
    internal lateinit var externalStorage: FileStorage
    @Inject
    internal lateinit var intentStarter: IntentHelper

    /**
     * One task per file URL, holding the Rx subscription and the last published FileEvent;
     * publishState and cancelJob find their download through this key.
     */
    private val activeDownloads: MutableMap<String, DownloadingTask> = mutableMapOf()

    /**
     * Every PendingIntent here uses request code 0, so two of them are the same when their Intents
     * are equal under Intent.filterEquals; FLAG_UPDATE_CURRENT then overwrites the extras of the
     * existing one.
     */
    val pendingIntentFlags: Int = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

    /**
     * Only used for the delayed notify calls; cancelling it in onDestroy drops any such
     * notification still waiting out its delay.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        App.component.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A command without a DownloadArgs extra is ignored.
        val downloadArgs = intent?.getSerializableExtra(ARG_DOWNLOAD_ARGS) as? DownloadArgs ?: return START_NOT_STICKY
        // Only the part before the first colon picks the handler, so "command_download_file:x" and
        // "command_download_file" both start a download; unknown actions fall through and do
        // nothing.
        val action = intent?.action?.split(":")?.get(0) ?: return START_NOT_STICKY
        when (action) {
            "command_download_file" -> downloadFile(downloadArgs)
            "command_cancel_download" -> cancelDownload(downloadArgs)
            "command_hide_notification" -> cancelNotification(downloadArgs)
            "action_open_file" -> intent?.data?.let { openFile(downloadArgs, it) }
            "action_share_file" -> intent?.data?.let { shareFile(downloadArgs, it) }
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it, so a
        // running download is not resumed.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): Nothing? = null

    private fun downloadFile(downloadArgs: DownloadArgs) {
        val fileUrl = downloadArgs.fileUrl
        val fileName = downloadArgs.fileName
        val destinationDirectory = downloadArgs.destDirectory
        val notificationId = downloadArgs.notificationId


        val startProgressState = DownloadFileInProgressState(fileUrl, fileName, notificationId)

        // Posting the foreground notification comes first, because a service started with
        // startForegroundService must call startForeground soon after it starts.
        showForegroundNotification(startProgressState, downloadArgs)
        // The interactor's response is handed to a new FileDownloader bound to this file's URL,
        // name, notification id and destination, and that downloader emits the FileEvents handled
        // below.
        val downloader = downloadFilesInteractor.downloadFile(fileUrl)
            .flatMap { response ->
                FileDownloader(
                    filesRepository,
                    notificationId,
                    fileUrl,
                    externalStorage,
                    fileName,
                    destinationDirectory
                ).download(
                    response
                )
            }
            .applyObservableSchedulers()


        val disposable = downloader
            .subscribe(
                { fileEvent: FileEvent ->
                    when (fileEvent) {
                        is DownloadFileInProgressState -> showProgressNotification(fileEvent, downloadArgs)
                        is FileReadyEvent -> {
                            // On completion the notification is shown, the file is cached when
                            // requested, and then the subscription is disposed.
                            showCompleteNotification(fileEvent, downloadArgs)
                            publishFile(downloadArgs, fileEvent)
                            cancelJob(fileEvent.fileUrl)
                        }
                        is DownloadError -> showErrorNotification(fileEvent, downloadArgs)
                    }
                    // Every event, including the error event, is also written to the task's state
                    // and to the interactor after its notification is handled.
                    publishState(fileEvent)
                },
                { e ->
                    val errorState = DownloadError(fileUrl, fileName, notificationId)
                    // A stream failure is turned into a DownloadError with the same URL, name and
                    // id, so consumers see the same kind of state as for an emitted error.
                    publishState(errorState)
                    showErrorNotification(errorState, downloadArgs)
                }
            )
        // Registers the subscription under the URL; an earlier task for the same URL is disposed
        // first, so starting a URL again replaces its old download.
        storeJob(fileUrl, startProgressState, disposable)
    }

    private fun cancelDownload(downloadArgs: DownloadArgs) {
        // The cancelled state is published before disposal, while the task's map entry still
        // exists to record it.
        publishState(
            DownloadCancelledEvent(downloadArgs.fileUrl, downloadArgs.fileName, downloadArgs.notificationId)
        )
        cancelJob(downloadArgs.fileUrl)
        cancelNotification(downloadArgs)
        // Passing true ends foreground mode and also removes the ongoing progress notification.
        stopForeground(true)
    }

    private fun publishFile(downloadArgs: DownloadArgs, fileEvent: FileReadyEvent) {
        // Only downloads started with addToCache set are handed to filesInteractor.storeFile;
        // startFileDownload always sets it.
        if (downloadArgs.addToCache) {
            filesInteractor.storeFile(fileEvent.fileUrl, fileEvent.file)
        }
    }

    private fun publishState(fileEvent: FileEvent) {
        // When no task is registered for the URL, only the interactor is told.
        activeDownloads[fileEvent.fileUrl]?.state = fileEvent
        downloadFilesInteractor.saveFile(fileEvent)
    }

    private fun storeJob(fileUrl: String, lastState: FileEvent, disposable: Disposable) {
        // The subscription of an earlier task for the same URL is disposed before the new one
        // takes its place.
        activeDownloads[fileUrl]?.disposable?.run { disposeIfNotDisposed() }
        activeDownloads[fileUrl] = DownloadingTask(disposable, lastState)
        publishState(lastState)
    }

    private fun cancelJob(fileUrl: String) {
        // Disposes the subscription but leaves the entry and its last state in the map; a later
        // storeJob for the same URL overwrites it.
        activeDownloads[fileUrl]?.disposable.disposeIfNotDisposed()
    }

    private fun showForegroundNotification(downloadInProgress: DownloadFileInProgressState, downloadArgs: DownloadArgs) {
        val fileName = downloadInProgress.fileName
        val notificationId = downloadArgs.notificationId

        val builder = NotificationCompat.Builder(this, getString(CHANNEL_PROGRESS_ID))
            .also {
                val cancelIntent = PendingIntent.getService(
                    this, 0, intents.createCancelDownloadIntent(this, downloadInProgress), pendingIntentFlags
                )
                it.setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                    .setContentTitle(getString(R.string.download_in_progress_title))
                    .setContentText(fileName)
                    .setOnlyAlertOnce(true)
                    .setOngoing(true)
                    .setGroup(CHANNEL_GROUP_DOWNLOADS)
                    .setProgress(100, downloadInProgress.progress.toInt(), false)
                    .setAutoCancel(false)
                    .addAction(0, getString(R.string.cancel), cancelIntent)
            }

        // The notification id from DownloadArgs is reused by the progress, complete and error
        // notifications, so each of them replaces the one before.
        startForeground(notificationId, builder.build())
    }

    private fun shareFile(downloadArgs: DownloadArgs, fileUri: Uri) {
        intentStarter.shareUri(this, fileUri)
        cancelNotification(downloadArgs)
    }

    private fun openFile(downloadArgs: DownloadArgs, fileUri: Uri) {
        try {
            // With no app able to handle the URI, a short toast is shown instead; the notification
            // is removed either way.
            intentStarter.openUri(this, fileUri)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.no_app_to_open_file), Toast.LENGTH_SHORT).show()
        }
        cancelNotification(downloadArgs)
    }

    private fun showCompleteNotification(downloadComplete: FileReadyEvent, downloadArgs: DownloadArgs) {
        val fileName = downloadComplete.fileName
        val notificationId = downloadArgs.notificationId
        val manager = NotificationManagerCompat.from(this)

        // The FileProvider authority is the package name, so the open and share intents carry a
        // content URI instead of a file path.
        val fileNotificationUri = FileProvider.getUriForFile(applicationContext, packageName, downloadComplete.file)

        val openPendingIntent = PendingIntent.getService(
            this, 0, intents.createOpenFileIntent(this, downloadArgs, fileNotificationUri), pendingIntentFlags
        )
        val sharePendingIntent = PendingIntent.getService(
            this, 0, intents.createShareFileIntent(this, downloadArgs, fileNotificationUri), pendingIntentFlags
        )
        val hidePendingIntent = PendingIntent.getService(
            this, 0, intents.createHideNotificationIntent(this, downloadComplete), pendingIntentFlags
        )

        val builder = NotificationCompat.Builder(this, getString(CHANNEL_COMPLETE_ID))
            .also {
                it.setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                    .setContentTitle(getString(R.string.download_complete_title))
                    .setContentText(fileName)
                    .setAutoCancel(true)
                    .setContentIntent(openPendingIntent)
                    .addAction(0, getString(R.string.share), sharePendingIntent)
                    .setSound(defaultNotificationSound())
                    .setGroup(CHANNEL_GROUP_DOWNLOADS)
                    .setDeleteIntent(hidePendingIntent)
            }

        // Detaching leaves the progress notification on screen but no longer tied to the service,
        // so the notify below with the same id replaces it.
        stopForegroundNotification()
        // Without POST_NOTIFICATIONS, foreground mode still ends but no completion notification is
        // posted.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        )
            // Posted after a one-second delay on the IO scope; if the service is destroyed first,
            // the scope is cancelled and nothing is posted.
            coroutineScope.launch {
                delay(1000)
                manager.notify(null, notificationId, builder.build())
            }
    }

    private fun showErrorNotification(notification: DownloadError, downloadArgs: DownloadArgs) {
        val fileName = notification.fileName
        val notificationId = downloadArgs.notificationId
        val manager = NotificationManagerCompat.from(this)

        val downloadIntent = intents.createDownloadIntent(
            this, downloadArgs.fileUrl, downloadArgs.fileName, downloadArgs.addToCache, downloadArgs.destDirectory
        )
        // createDownloadIntent may return null; then the notification gets no content intent and
        // no retry action.
        val repeatPendingIntent = downloadIntent?.let { PendingIntent.getService(this, 0, it, pendingIntentFlags) }
        val hidePendingIntent = PendingIntent.getService(
            this, 0, intents.createHideNotificationIntent(this, notification), pendingIntentFlags
        )

        val builder = NotificationCompat.Builder(this, getString(CHANNEL_COMPLETE_ID)).also {
            it.setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setContentTitle(getString(R.string.download_error_title))
                .setContentText(fileName)
                .setOngoing(true)
                .setAutoCancel(false)
                .setContentIntent(repeatPendingIntent)
                .setSound(defaultNotificationSound())
                .addAction(0, getString(R.string.hide), hidePendingIntent)
                .setGroup(CHANNEL_GROUP_DOWNLOADS)
                .setDeleteIntent(hidePendingIntent)
            // Retry restarts the download with the same URL, name, cache flag and directory.
            repeatPendingIntent?.let { repeatPendingIntent ->
                it.addAction(0, getString(R.string.retry), repeatPendingIntent)
            }
        }

        stopForegroundNotification()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        )
            coroutineScope.launch {
                delay(1000)
                manager.notify(null, notificationId, builder.build())
            }
    }

    /**
     * Updates the existing notification by id without calling startForeground again; it is skipped
     * entirely when POST_NOTIFICATIONS is not granted.
     */
    private fun showProgressNotification(downloadInProgress: DownloadFileInProgressState, downloadArgs: DownloadArgs) {
        val fileName = downloadInProgress.fileName
        val notificationId = downloadArgs.notificationId
        val manager = NotificationManagerCompat.from(this)
        val builder = NotificationCompat.Builder(this, getString(CHANNEL_PROGRESS_ID))
            .also {
                val cancelPendingIntent = PendingIntent.getService(
                    this, 0, intents.createCancelDownloadIntent(this, downloadInProgress), pendingIntentFlags
                )
                it.setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                    .setContentTitle(getString(R.string.download_in_progress_title))
                    .setContentText(fileName)
                    .setOngoing(true)
                    .setProgress(100, downloadInProgress.progress.toInt(), false)
                    .setAutoCancel(false)
                    .addAction(0, getString(R.string.cancel), cancelPendingIntent)
                    .setGroup(CHANNEL_GROUP_DOWNLOADS)
            }

        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            manager.notify(null, notificationId, builder.build())
        }
    }

    /**
     * STOP_FOREGROUND_DETACH ends foreground mode without removing the current notification.
     */
    private fun stopForegroundNotification() = stopForeground(STOP_FOREGROUND_DETACH)

    private fun defaultNotificationSound() = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    private fun cancelNotification(downloadArgs: DownloadArgs) {
        // Removes the notification by id and passes the URL to the shared intent factory's
        // removePendingDownload.
        NotificationManagerCompat.from(this).cancel(downloadArgs.notificationId)
        intents.removePendingDownload(downloadArgs.fileUrl)
    }

    companion object {

        private const val ARG_DOWNLOAD_ARGS = "download_args"
        private val CHANNEL_PROGRESS_ID = R.string.download_progress_channel_id
        private val CHANNEL_COMPLETE_ID = R.string.download_complete_channel_id
        private const val CHANNEL_GROUP_DOWNLOADS = "group_downloads"

        /**
         * One factory shared by the service and the static helpers, so commands built inside and
         * outside the service go through the same object.
         */
        private val intents = DownloadIntentFactory()

        @JvmStatic
        fun startFileDownload(
            context: Context,
            fileUrl: String,
            fileName: String,
            destinationDirectory: String = ""
        ): Boolean {
            // Downloads started here always request caching through addToCache set to true.
            val downloadIntent = intents.createDownloadIntent(
                context,
                fileUrl,
                fileName,
                true,
                destinationDirectory
            )

            // Returns false when the intent could not be built or the service failed to start.
            val isServiceStarted = startForegroundSafely(context, downloadIntent)
            return isServiceStarted
        }

        fun sendRemoveNotification(context: Context, downloadInfo: FileEvent) {
            val hideNotificationIntent = intents.createHideNotificationIntent(context, downloadInfo)
            context.startService(hideNotificationIntent)
        }

        /**
         * Sends the cancel-download intent, which onStartCommand handles through cancelDownload.
         */
        fun sendDownloadUpdate(context: Context, downloadInfo: FileEvent) {
            val cancelDownloadIntent = intents.createCancelDownloadIntent(
                context,
                downloadInfo
            )
            context.startService(cancelDownloadIntent)
        }

        private fun FileEvent.toDownloadArgs(): DownloadArgs {
            // Fills the notification id, URL and file name (an empty string when the name is
            // null), then an empty string and false for the remaining arguments.
            return DownloadArgs(
                notificationId,
                fileUrl,
                fileName ?: "",
                "",
                false
            )
        }

        private fun startForegroundSafely(context: Context, intent: Intent?): Boolean {
            if (intent != null)
                try {
                    // Any throwable from starting the service is logged and turned into a false
                    // result rather than passed to the caller.
                    ContextCompat.startForegroundService(context, intent)
                    return true
                } catch (exception: Throwable) {
                    errorThrowable(exception)
                }
            else {
                warn("Ошибка запуска закачки. Все сервисы заняты")
                // A toast needs a thread with a Looper, so it is posted to the main looper and
                // this helper can be called from any thread.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, R.string.download_start_error, Toast.LENGTH_SHORT).show()
                }
            }

            return false
        }
    }
}
