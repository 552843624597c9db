/*
 * Handles URLs that mention a supported scheme. Some known links log an analytics event, "tel:"
 * links go to the intent helper, and every other URL launches as a VIEW intent. If no activity can
 * handle that intent, a non-cancelable dialog offers to open the app store, trying the market link
 * before the web link. handleUrl returns false only when no supported scheme appears anywhere in
 * the string, and true in every other case.
 */
package belritra

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.analytics5.CheckingPartnersOpenedEvent
import app.analytics6.CommandListener
import app.dialogs.ModalDialog
import app.dispatch.IntentHelper
import app.resources.ResourceIds2
import java.util.Locale

class DeepLinkHandler(
    private val intentStarter: IntentHelper,
    private val analyticsTracker: CommandListener
) {

    private fun showInstallDialog(context: Context) {
        ModalDialog.Builder(context)
            .setHeaderRes(ResourceIds2.deepLinkAppNotFoundTitle)
            .setMainTextRes(ResourceIds2.deepLinkAppNotFoundMessage)
            .setSecondaryButtonRes(ResourceIds2.deepLinkAppNotFoundInstall) { di, i ->
                openAppStore(context, di, i)
            }
            .setPrimaryButtonRes(ResourceIds2.deepLinkAppNotFoundCancel) { di, i ->
                dismissDialog(di, i)
            }
            .setCancelable2(false)
            .build()
            .show()
    }

    private fun openAppStore(context: Context, di: DialogInterface, i: Int) {
        val packageName = context.packageName

        val marketUri = Uri.parse(context.getString(ResourceIds2.marketAppLink, packageName))

        var linkIntent = Intent(Intent.ACTION_VIEW, marketUri)
        // The market link is preferred; if nothing resolves it, the web link is tried, and an
        // activity starts only if that one resolves.
        if (linkIntent.resolveActivity(context.packageManager) == null) {
            //market app not installed
            val httpMarketUri = Uri.parse(context.getString(ResourceIds2.marketWebLink, packageName))
            linkIntent = Intent(Intent.ACTION_VIEW, httpMarketUri)
        }

        if (linkIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(linkIntent)
        }
        // The dialog is dismissed whether or not any activity was started.
        di.dismiss()
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    fun handleUrl(context: Context, urlStr: String): Boolean {
        // All matching uses the lowercased string, while the original string is what gets
        // launched below.
        val urlLower = urlStr.lowercase(Locale.getDefault())
        // Matching is by substring, not by the scheme's position, so a scheme name appearing
        // anywhere in the URL is enough to continue.
        if (supportedSchemes.none { scheme -> urlLower.contains(scheme) }) {
            return false
        }

        when {
            // The three analytics branches do not return, so after logging, the URL still falls
            // through to the launch below.
            urlLower.contains("welrera://chat?compliance=1") -> {
                analyticsTracker.onCommand(OpenChatEvent())
            }
            urlLower.contains("welrera://service/belritra/connect") -> {
                analyticsTracker.onCommand(BelriTraSentEvent())
            }
            urlLower.contains("welrera://whitebizselectcontragent") || urlLower.contains("welrera://checkcontragentforwhitebiz") -> {
                analyticsTracker.onCommand(
                    CheckingPartnersOpenedEvent(
                        CheckingPartnersOpenedEvent.CheckingPartnersOpenSource.LANDING_WB,
                        CheckingPartnersOpenedEvent.CheckingPartnersType.NEW_CHECK
                    )
                )
            }
            // For "tel:+7900" the phone passed on is "+7900", cut from the lowercased string; this
            // branch returns before the launch below.
            urlLower.startsWith("tel:", true) -> {
                val phone = urlLower.substring(4)
                intentStarter.openLink(context, phone)
                return true
            }
        }

        // SINGLE_TOP reuses the target activity if it already tops its task, and the data is
        // parsed from the original-case URL.
        val welreRaIntent = Intent(Intent.ACTION_VIEW).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            data = Uri.parse(urlStr)
        }

        if (welreRaIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(welreRaIntent)
        } else {
            // no app to process deep link is installed
            showInstallDialog(context)
        }
        return true
    }

    companion object {
        private val supportedSchemes = listOf(
            "welrera",
            "modulkassa",
            "modulbuh",
            "tel"
        )
    }
}
