/*
 * Navigates to a destination id, or a default one when none is given, with optional arguments and
 * nav options, through the hosting screen instead of the passed controller.
 */
package welrera.ru.commonapp.utils.payload.action

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import resources.Destinations
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction
import navigation3.DashboardScreen

class NavigateAction(
        private val args: Bundle? = null,
        private val destinationId: Int = Destinations.defaultDestination,
        private val navOptions: NavOptions? = null
) : PayloadAction {

    /**
     * The context must be a DashboardScreen; the unchecked cast throws ClassCastException for any
     * other context.
     */
    override fun execute(text: String, context: Context, controller: NavController?) {
        (context as DashboardScreen).navigateTo(destinationId, args, navOptions = navOptions)
    }
}
