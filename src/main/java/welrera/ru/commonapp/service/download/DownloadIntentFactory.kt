/*
 * Builds command intents for download services and keeps one pending download per file URL. The
 * first request for a URL acquires a service class from DownloadServicePool and takes the next
 * notification id, and both are stored in pendingDownloads. Later download, cancel, hide, open and
 * share intents for that URL are sent to the same class. removePendingDownload passes the class
 * back to the pool's release and forgets the URL.
 */
package welrera.ru.commonapp.service.download

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.files.FileEvent

/**
 * Создает intent-ы для передачи в сервис скачивания файло по разным коммандам.
 */
class DownloadIntentFactory {
    /**
     * Pairs the notification id assigned to a URL with the service class acquired for it.
     */
    private class PendingDownload(
        val notificationId: Int,
        val serviceClass: Class<out DownloadService>
    )

    /**
     * Starts at 100 and increases for each new URL, even when the pool returns no class. For
     * example, the first URL gets 100 and the next new URL gets 101.
     */
    private var nextNotificationId = 100
    private val servicePool = DownloadServicePool()
    private val pendingDownloads = HashMap<String, PendingDownload>()

    /**
     * Stores nothing and returns null when the pool has no class, so the next request for this URL
     * tries to acquire one again.
     */
    private fun createPendingDownload(fileUrl: String, notificationId: Int): PendingDownload? {
        val serviceClass = servicePool.acquire()
        if (serviceClass != null) {
            return PendingDownload(notificationId, serviceClass).also {
                pendingDownloads[fileUrl] = it
            }
        }
        return null
    }

    private fun createServiceIntent(
        context: Context,
        fileUrl: String
    ): Intent {
        val serviceClass = getOrCreatePendingDownload(fileUrl)?.serviceClass
        // With no class available, the intent names only the app package and has no component.
        return if (serviceClass != null) Intent(context, serviceClass) else Intent().setPackage(context.packageName)
    }

    /**
     * A lookup for an unknown URL also acquires a class and records it, so the cancel, hide, open
     * and share builders can start tracking a URL too.
     */
    private fun getOrCreatePendingDownload(fileUrl: String) : PendingDownload? {
        return pendingDownloads[fileUrl]
            ?: createPendingDownload(fileUrl, nextNotificationId++)
    }

    companion object {
        const val EXTRA_DOWNLOAD_ARGS = "download_args"
        const val COMMAND_DOWNLOAD_FILE = "command_download_file"
        const val COMMAND_CANCEL_DOWNLOAD = "command_cancel_download"
        const val COMMAND_HIDE_NOTIFICATION = "command_hide_notification"
        const val ACTION_OPEN_FILE = "action_open_file"
        const val ACTION_SHARE_FILE = "action_share_file"
    }

    fun createHideNotificationIntent(
        context: Context,
        downloadInfo: FileEvent
    ): Intent {
        return createServiceIntent(context, downloadInfo.fileUrl).apply {
            // The millisecond suffix makes each action string unique. The command name is the text
            // before the colon.
            action = "$COMMAND_HIDE_NOTIFICATION:${System.currentTimeMillis()}"
            putExtra(EXTRA_DOWNLOAD_ARGS, downloadInfo.toDownloadArgs())
        }
    }

    /**
     * Создает intent по запуску скачивания файла "command_download_file"
     */
    fun createDownloadIntent(
        context: Context,
        fileUrl: String,
        fileName: String,
        addToCache: Boolean,
        destinationDirectory: String = ""
    ): Intent? {
        // Returns null when no service class can be acquired. A URL that is already pending keeps
        // its earlier notification id.
        return getOrCreatePendingDownload(fileUrl)?.let {
            Intent(context, it.serviceClass).apply {
                action = "$COMMAND_DOWNLOAD_FILE:${System.currentTimeMillis()}"
                putExtra(
                    EXTRA_DOWNLOAD_ARGS,
                    DownloadArgs(it.notificationId, fileUrl, fileName, destinationDirectory, addToCache)
                )
            }
        }
    }

    /**
     * Создает intent для отмены загзузки файла "command_cancel_download"
     */
    fun createCancelDownloadIntent(context: Context, downloadInfo: FileEvent): Intent {
        return createServiceIntent(context, downloadInfo.fileUrl).apply {
            action = "$COMMAND_CANCEL_DOWNLOAD:${System.currentTimeMillis()}"
            putExtra(EXTRA_DOWNLOAD_ARGS, downloadInfo.toDownloadArgs())
        }
    }

    fun createOpenFileIntent(context: Context, downloadArgs: DownloadArgs, uri: Uri): Intent {
        return createServiceIntent(context, downloadArgs.fileUrl).apply {
            action = "$ACTION_OPEN_FILE:${System.currentTimeMillis()}"
            // The file URI travels as the intent data, and the given args are attached as they
            // are.
            data = uri
            putExtra(EXTRA_DOWNLOAD_ARGS, downloadArgs)
        }
    }

    fun createShareFileIntent(context: Context, downloadArgs: DownloadArgs, uri: Uri): Intent {
        return createServiceIntent(context, downloadArgs.fileUrl).apply {
            action = "$ACTION_SHARE_FILE:${System.currentTimeMillis()}"
            data = uri
            putExtra(EXTRA_DOWNLOAD_ARGS, downloadArgs)
        }
    }

    /**
     * Does nothing for an unknown URL. Once its entry is removed, the next request for the URL
     * acquires a class again and gets a new notification id.
     */
    fun removePendingDownload(fileUrl: String) {
        pendingDownloads[fileUrl]?.let { pendingDownload ->
            servicePool.release(pendingDownload.serviceClass)
            pendingDownloads.remove(fileUrl)
        }
    }

    private fun FileEvent.toDownloadArgs(): DownloadArgs {
        // Takes the event's own notificationId, turns a null fileName into "", and always sets an
        // empty destination with addToCache false.
        return DownloadArgs(notificationId, fileUrl, fileName ?: "", "", false)
    }

}
