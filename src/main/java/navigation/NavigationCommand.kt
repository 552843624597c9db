package navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * One navigation step for [NavigationManager.navigate]: which controller moves, to which
 * destination or action id, with which arguments and options.
 *
 * [allowAnonymous] marks a destination that may open while the PIN has expired; any other
 * destination is replaced by the authorization screen then. With no [navOptions], the options of
 * the matching graph action and then [animationType] decide the transition.
 */
data class NavigationCommand(
    val navController: NavController?,
    @IdRes val destinationId: Int,
    val args: Bundle? = null,
    val navOptions: NavOptions? = null,
    val extras: Navigator.Extras? = null,
    val allowAnonymous: Boolean = false,
    val animationType: AnimationType = AnimationType.SLIDE_IN_BASIC,
)
