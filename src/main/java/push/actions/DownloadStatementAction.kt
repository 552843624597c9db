/*
 * Handles a push by passing its file URL and file name to DownloadService with a fixed
 * "statements" argument; it shows no notification itself.
 */
package push.actions

import android.content.Context
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.commonapp.service.push.PushMessage

class DownloadStatementAction(
    pushMessage: PushMessage,
    private val appContext: Context
) : PushAction(pushMessage) {

    override fun handle() {
        DownloadService
            .startFileDownload(
                appContext,
                pushMessage.fileUrl,
                pushMessage.fileName,
                "statements"
            )
    }
}
