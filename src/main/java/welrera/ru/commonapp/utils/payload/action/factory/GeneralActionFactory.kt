/*
 * Builds link-opening and download actions for four general payload types, reading url from a
 * PayloadParser over the payload. Commands and links both become OpenLinkAction, and links also
 * get a PravilaLinkHandler built on the analytics tracker. The feedback type builds its own URL
 * and logs a rating click. Statement downloads pass the url and file storage to
 * SaveStatementsAction.
 */
package welrera.ru.commonapp.utils.payload.action.factory

import app.analytics6.CommandListener
import app.appinfo.AppInfo
import app.chat.model.PayloadType
import app.links.PravilaLinkHandler
import com.google.gson.Gson
import download.storage.FileStorage
import welrera.ru.commonapp.utils.RatingButtonClickEvent
import welrera.ru.commonapp.utils.payload.action.OpenLinkAction
import welrera.ru.commonapp.utils.payload.action.SaveStatementsAction
import welrera.ru.commonapp.utils.payload.action.common.LinkClickLogger
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction
import welrera.ru.commonapp.utils.payload.action.common.PayloadParser

class GeneralActionFactory(
    private val gson: Gson,
    private val analyticsTracker: CommandListener,
    private val appInfo: AppInfo,
    private val storage: FileStorage,
) : PayloadActionFactory2 {

    override fun isSupported(payloadType: PayloadType) = payloadType in listOf(
        PayloadType.SHORT_COMMAND,
        PayloadType.LINK,
        PayloadType.BANKI_RU_FEEDBACK,
        PayloadType.DOWNLOAD_STATEMENT_AUTH
    )

    /**
     * The return type allows null, but every branch here returns an action or throws.
     */
    override fun createAction(
        payloadType: PayloadType, payloadData: Any?
    ): PayloadAction? = with(PayloadParser(gson, payloadData)) {
        when (payloadType) {
            PayloadType.SHORT_COMMAND -> OpenLinkAction(url)
            PayloadType.LINK -> OpenLinkAction(
                url, PravilaLinkHandler(analyticsTracker)
            )
            // The URL is appId with feedback/ appended directly, with no separator added, so an
            // appId of base/ gives base/feedback/. The payload is not read for this type.
            PayloadType.BANKI_RU_FEEDBACK -> OpenLinkAction(
                "${appInfo.appId}feedback/", object : LinkClickLogger {
                    // Both arguments are ignored; every click sends the same
                    // RatingButtonClickEvent.
                    override fun onLinkClicked(linkData: String, linkText: String) {
                        analyticsTracker.onCommand(RatingButtonClickEvent)
                    }
                })
            PayloadType.DOWNLOAD_STATEMENT_AUTH -> SaveStatementsAction(url, storage)
            else -> throw IllegalArgumentException("Unsupported payload type: $payloadType")
        }
    }
}
