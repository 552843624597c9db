/*
 * Carries connection-state details to an error screen and back through a deeplink.
 * createConnectionMessage gives the caller a Message; when it is dispatched on the main looper,
 * the callback encodes the state, title and message as query parameters and starts MainActivity
 * with that URI. On the other side, parseConnectionInfo reads the same three keys back into a
 * ConnectivityInfo and fills any missing ones from string resources. Two Activity extensions then
 * show the result, either as a short snackbar on the bottom navigation view or as a dialog with an
 * icon.
 */
package app.connectivity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.dialogs.MessageDialog
import app.resources.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.main.MainActivity

class ConnectionErrors {
    companion object {
        // The returned message opens the connection error screen once it is dispatched.
        @JvmStatic
        fun createConnectionMessage(
            context: Context,
            isConnected: Boolean,
            title: String,
            eventMessage: String
        ): Message {
            val callback = Handler.Callback { msg ->
                launchErrorScreen(
                    isConnected = isConnected,
                    title = title,
                    eventMessage = eventMessage,
                    context = context,
                    msg = msg
                )
            }
            // obtainMessage sets this handler as the message's target, so the screen opens only
            // once the caller sends it, and always on the main thread.
            return Handler(Looper.getMainLooper(), callback).obtainMessage()
        }

        private fun launchErrorScreen(
            isConnected: Boolean,
            title: String,
            eventMessage: String,
            context: Context,
            msg: Message
        ): Boolean {
            val params = buildStatusParams(isConnected, title, eventMessage)
            val deeplink = Uri.Builder()
                .scheme("Welrera")
                .authority("connectionerror")
                .apply {
                    params.forEach { (k, v) ->
                        appendQueryParameter(k, v)
                    }
                }
                .build()
            val intent = Intent(context, MainActivity::class.java).apply {
                data = deeplink
                // Assigning flags replaces any earlier flags. NEW_TASK is needed because the
                // context may not be an Activity, and Android refuses startActivity from such a
                // context without it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("ALLOW_ANONYMOUS", true)
            }
            context.startActivity(intent)
            // Returning false lets Handler.handleMessage run after the callback, and the base
            // Handler does nothing there.
            return false
        }

        private fun buildStatusParams(
            isConnected: Boolean,
            title: String,
            message: String
        ): List<Pair<String, String>> {
            // The Boolean is written as "true" or "false" so that toBoolean in parseConnectionInfo
            // can read it back.
            return listOf(
                "IS_CONNECTED" to "$isConnected",
                "CONNECTION_TITLE" to title,
                "CONNECTION_MESSAGE" to message
            )
        }

        private fun extractParams(deeplink: Uri): Bundle {
            val params = Bundle()
            paramKeys().forEach { k ->
                val v = deeplink.getQueryParameter(k)
                // Keys missing from the URI are not added, so getString returns null for them and
                // the resource defaults apply.
                if (v != null) params.putString(k, v)
            }
            return params
        }

        /**
         * These keys must match the ones in buildStatusParams, or the values written there are
         * never read back.
         */
        private fun paramKeys(): List<String> {
            return listOf(
                "IS_CONNECTED",
                "CONNECTION_TITLE",
                "CONNECTION_MESSAGE"
            )
        }

        fun parseConnectionInfo(
            uri: Uri,
            context: Context
        ): ConnectivityInfo {
            val params = extractParams(uri)
            // A missing value yields false, because String?.toBoolean returns false for null;
            // "TRUE" yields true, because the check ignores case.
            val isConnected = params.getString("IS_CONNECTED").toBoolean()
            // With no title in the URI, the default depends on the state: connectionTitleOn when
            // connected and connectionTitleOff otherwise.
            val title = params.getString("CONNECTION_TITLE")
                ?: if (isConnected) {
                    context.getString(R.string.connectionTitleOn)
                } else {
                    context.getString(R.string.connectionTitleOff)
                }
            val message = params.getString("CONNECTION_MESSAGE")
                ?: context.getString(R.string.connectionMessage)
            return ConnectivityInfo(isConnected, title, message)
        }

        fun Activity.updateNavigationTitle(title: String) {
            // The snackbar appears only when this Activity is a MainActivity that has the
            // navigation view; in any other case nothing is shown.
            val navigationView = this as? MainActivity
            val bottomNavigationView = navigationView?.findViewById<BottomNavigationView>(R.id.navigation)
            if (bottomNavigationView != null)
                SnackbarHelper.showShort(
                    bottomNavigationView,
                    title)
        }

        fun Activity.showErrorDialog(
            title: String,
            message: String
        ) {
            MessageDialog(
                context = this
            ).showWithIcon(
                titleText = title,
                descriptionText = message,
                imageResId = R.drawable.ic_attention_24,
                textButton = getString(R.string.ok),
                buttonAction = {
                    it.dismiss()
                }
            )
        }
    }
}
