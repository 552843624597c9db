/*
 * Extension functions on NavController that send navigation through a NavigationManager as a
 * NavigationCommand. The target is given either as a destination id or as a deep-link Uri resolved
 * against the current graph. Both functions drop the request when the target equals the current
 * destination, unless allowSameDestination is true.
 */
package navigation3

import android.net.Uri
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import navigation.NavigationCommand
import navigation.NavigationManager

fun NavController.navigateToId(
    navigationManager: NavigationManager,
    @IdRes destinationId: Int,
    allowSameDestination: Boolean = false,
    navOptions: NavOptions? = null,
    arguments: Bundle? = null
) {
    // When currentDestination is null, the duplicate check is bypassed and the command is always
    // sent.
    if (!allowSameDestination && currentDestination != null && destinationId == currentDestination!!.id) {
        return
    }
    navigationManager.navigate(
        NavigationCommand(
            navController = this,
            destinationId = destinationId,
            args = arguments,
            navOptions = navOptions
        )
    )
}

/**
 * Does nothing when uri is null, when no deep link in the graph matches it, or when the match has
 * no destination.
 */
fun NavController.navigateToUri(
    navigationManager: NavigationManager,
    uri: Uri?,
    allowSameDestination: Boolean = false,
    navOptions: NavOptions? = null,
    arguments: Bundle? = null
) {
    if (uri != null) {
        val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
        // matchDeepLink searches the whole graph. Only the matched destination's id is used, so
        // only the given arguments bundle reaches the command, not values parsed from the Uri.
        val match: NavDestination.DeepLinkMatch? = graph.matchDeepLink(deepLinkRequest)
        if (match != null) {
            val destination: NavDestination? = match.destination
            if (destination != null) {
                val destinationId = destination.id
                if (!allowSameDestination && currentDestination != null && destinationId == currentDestination!!.id) {
                    return
                }
                navigationManager.navigate(
                    NavigationCommand(
                        navController = this,
                        destinationId = destinationId,
                        args = arguments,
                        navOptions = navOptions
                    )
                )
            }
        }
    }
}
