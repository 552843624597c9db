/*
 * Hands navigation to the NavigationManager by wrapping the passed controller, the destination id
 * and the optional arguments in a NavigationCommand on each run.
 */
package welrera.ru.commonapp.utils.payload.action

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction
import navigation.NavigationCommand
import navigation.NavigationManager

class NavigationManagerAction(
        private val navigationManager: NavigationManager,
        private val destination: Int,
        private val args: Bundle? = null
) : PayloadAction {

    override fun execute(text: String, context: Context, controller: NavController?) {
        // The controller may be null; it is passed on unchanged.
        navigationManager.navigate(NavigationCommand(controller, destination, args))
    }
}
