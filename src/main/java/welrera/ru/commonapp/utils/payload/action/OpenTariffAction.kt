/*
 * Navigates to the tariff screen through a fixed deep-link URI, passing the optional arguments and
 * the NavigationManager to the navigateToUri extension on the controller.
 */
package welrera.ru.commonapp.utils.payload.action

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction
import navigation.NavigationManager
import navigation3.navigateToUri

class OpenTariffAction(
	private val args: Bundle? = null,
	private val navigationManager: NavigationManager
) : PayloadAction {

	override fun execute(text: String, context: Context, controller: NavController?) {
		// Without a controller the action does nothing, and no error is logged.
		if (controller == null) return
		val navDeepLink = "welrera://opentariff"
		val uri = Uri.parse(navDeepLink)
		controller.navigateToUri(
			navigationManager = navigationManager,
			uri = uri,
			arguments = args
		)
	}

	private companion object
}
