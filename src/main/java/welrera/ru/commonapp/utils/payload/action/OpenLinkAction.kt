/*
 * Opens a URL in whatever app handles ACTION_VIEW for it, and reports the click, with the URL and
 * the tapped text, to an optional logger.
 */
package welrera.ru.commonapp.utils.payload.action

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import logging.error
import welrera.ru.commonapp.utils.payload.action.common.LinkClickLogger
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction

class OpenLinkAction(
	private val linkUrl: String,
	private val clickLogger: LinkClickLogger? = null
) : PayloadAction {

	override fun execute(text: String, context: Context, controller: NavController?) {
		if (linkUrl.isNotBlank()) {
			try {
				context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)))
				// This runs only after startActivity returns, so when no app can handle the link
				// (caught below), no click is recorded.
				clickLogger?.onLinkClicked(linkUrl, text)
			} catch (e: ActivityNotFoundException) {
				error(this, "Cannot execute the action: no app can open the link")
			}
		} else {
			error(this, "Cannot execute the action: the link is empty")
		}
	}
}
