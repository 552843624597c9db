package navigation

import android.net.Uri
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Moves between the app's screens on androidx.navigation. The app supplies the implementation
 * (welrera.ru.commonapp.navigation.AppNavigator), which also checks the PIN before each step.
 */
interface NavigationManager {

    /** Registers the view id of the activity's nav host, which [NavigationHelper] looks up. */
    fun setNavigatorId(@IdRes navigatorId: Int) {
        NavigationHelper.navigatorId = navigatorId
    }

    /** Runs [params]: navigates its controller to its destination with its args and options. */
    fun navigateToDestination(params: NavigationCommand)

    fun navigate(command: NavigationCommand) = navigateToDestination(command)

    /**
     * Navigates from the fragment's controller to [navAction]. [removePreviousScreen] pops the
     * current destination off the back stack, [removeNavBackStack] pops the whole graph.
     */
    fun navigate(
        fragment: Fragment,
        @IdRes navAction: Int,
        removePreviousScreen: Boolean = false,
        removeNavBackStack: Boolean = false,
    ) {
        val navController = NavigationHelper.findNavController(fragment)
        val popUpToId = when {
            removeNavBackStack -> navController?.graph?.id
            removePreviousScreen -> navController?.currentDestination?.id
            else -> null
        }
        val navOptions = popUpToId?.let { NavOptions.Builder().setPopUpTo(it, true).build() }
        navigateToDestination(NavigationCommand(navController, navAction, navOptions = navOptions))
    }

    fun navigateTo(command: NavigationCommand) = navigateToDestination(command)

    /**
     * Navigates from the fragment's controller to [destinationId]; with [launchSingleTop] an entry
     * already on top of the back stack is reused instead of stacked again.
     */
    fun navigateTo(fragment: Fragment, @IdRes destinationId: Int, launchSingleTop: Boolean = false) {
        val navOptions = NavOptions.Builder().setLaunchSingleTop(launchSingleTop).build()
        navigateToDestination(
            NavigationCommand(NavigationHelper.findNavController(fragment), destinationId, navOptions = navOptions)
        )
    }

    fun navigateToWebPage(
        controller: NavController?,
        scheme: String?,
        authority: String?,
        path: String? = null,
        params: List<Pair<String, String>>? = null,
    ) = navigateToUri(controller, scheme, authority, path, params)

    fun navigateByDeepLink(
        controller: NavController?,
        scheme: String?,
        authority: String?,
        path: String? = null,
        queryParams: List<Pair<String, String>>? = null,
    ) = navigateToUri(controller, scheme, authority, path, queryParams)

    /** The deep link scheme://authority/path?params, as [navigateToUri] builds it. */
    fun navigate(
        controller: NavController?,
        scheme: String?,
        authority: String?,
        path: String? = null,
        params: List<Pair<String, String>>? = null,
    ) = navigateToUri(controller, scheme, authority, path, params)

    fun execute(command: NavigationCommand) = navigateToDestination(command)

    fun executeCommand(command: NavigationCommand) = navigateToDestination(command)

    /**
     * Options that pop back to [popUpToId], or to the current destination when
     * [useCurrentDestinationId] is true.
     */
    fun createNavOptions(
        navController: NavController?,
        isRestoreState: Boolean,
        popUpToInclusive: Boolean,
        popUpToSaveState: Boolean,
        useCurrentDestinationId: Boolean? = null,
        popUpToId: Int? = null
    ): NavOptions

    fun buildNavOptions(
        navController: NavController?,
        isRestoreState: Boolean,
        popUpToInclusive: Boolean,
        popUpToSaveState: Boolean,
    ): NavOptions = createNavOptions(navController, isRestoreState, popUpToInclusive, popUpToSaveState)

    fun navigateToDeepLink(
        controller: NavController?,
        uri: Uri,
        options: NavOptions? = null,
        extras: Navigator.Extras? = null,
        animationType: AnimationType = AnimationType.NONE
    )

    /** Builds scheme://authority/path?params and navigates to it as a deep link. */
    fun navigateToUri(
        controller: NavController?,
        scheme: String?,
        authority: String?,
        path: String? = null,
        params: List<Pair<String, String>>? = null,
        options: NavOptions? = null,
        extras: Navigator.Extras? = null,
        animationType: AnimationType = AnimationType.NONE,
    )

    /** Joins a bottom navigation bar to the controller of the given nav host. */
    fun setupBottomNav(navHostFragment: FragmentContainerView, navView: BottomNavigationView)

    fun bindNavHost(navHostFragment: FragmentContainerView, navView: BottomNavigationView) =
        setupBottomNav(navHostFragment, navView)

    /** The listed query parameters of the deep link that opened the screen with [arguments]. */
    fun getDeepLinkArgs(arguments: Bundle?, parameters: List<String>): Bundle?

    /** Replaces the graph of the fragment's controller; null means the default graph. */
    fun setStartGraph(fragment: Fragment, @NavigationRes graphId: Int? = null)

    fun openScreen(fragment: Fragment, @NavigationRes graphId: Int?) = setStartGraph(fragment, graphId)

    fun navigateToGraph(fragment: Fragment, @NavigationRes graphId: Int?) = setStartGraph(fragment, graphId)

    /** Leaves the fragment's screen; does nothing for a fragment that is no longer added. */
    fun navigateBack(fragment: Fragment)

    fun back(fragment: Fragment) = navigateBack(fragment)

    fun goBack(fragment: Fragment) = navigateBack(fragment)

    fun close(fragment: Fragment) = navigateBack(fragment)

    fun closeScreen(fragment: Fragment) = navigateBack(fragment)

    fun closeFragment(fragment: Fragment) = navigateBack(fragment)

    fun closeFlow(fragment: Fragment) = navigateBack(fragment)

    fun popBack(fragment: Fragment) = navigateBack(fragment)

    fun popFragment(fragment: Fragment) = navigateBack(fragment)

    fun removeFragment(fragment: Fragment) = navigateBack(fragment)

    fun backWithFinishFlow(fragment: Fragment) = navigateBack(fragment)

    fun exit(fragment: Fragment) = navigateBack(fragment)

    fun returnResult(fragment: Fragment) = navigateBack(fragment)

    fun attach(fragment: Fragment) = navigateBack(fragment)

    fun attachFragment(fragment: Fragment) = navigateBack(fragment)

    fun detach(fragment: Fragment) = navigateBack(fragment)

    fun release(fragment: Fragment) = navigateBack(fragment)

    /** Navigates up from the fragment's screen; false when there was nowhere to go. */
    fun navigateUp(fragment: Fragment): Boolean

    fun navigateUpTo(fragment: Fragment): Boolean = navigateUp(fragment)

    /**
     * Pops the back stack down to [destinationId], or only the top entry without it. False when
     * nothing was popped.
     */
    fun popBackStack(
        fragment: Fragment,
        destinationId: Int? = null,
        inclusive: Boolean = false,
        saveState: Boolean = false,
    ): Boolean

    fun popBackTo(fragment: Fragment, destinationId: Int?, inclusive: Boolean): Boolean =
        popBackStack(fragment, destinationId, inclusive)

    /** Opens the screen that answers [uri] in the fragment's graph. */
    fun navigateToUri(fragment: Fragment, uri: Uri)

    fun openDeepLink(fragment: Fragment, uri: Uri) = navigateToUri(fragment, uri)

    fun openUri(fragment: Fragment, uri: Uri) = navigateToUri(fragment, uri)

    /** Opens the deep link; without one nothing is opened. */
    fun handleDeepLink(fragment: Fragment, uri: Uri?) {
        uri?.let { navigateToUri(fragment, it) }
    }
}
