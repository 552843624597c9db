/*
 * Routes navigation requests to the Jetpack NavController, with an animation merge and an
 * authorization check added. Most navigate calls pass their NavOptions through buildNavOptions,
 * which keeps caller options and fills in only the animations left unset, using the command's
 * AnimationType. navigateToDestination is the main entry for NavigationCommand: if
 * pinExpiredManager says a PIN is required, it sends the command to the authorization destination
 * and logs that. Otherwise it navigates with the caller's options, or else the options of the
 * graph action. The other methods wrap bottom navigation setup, deep-link query parsing and
 * back-stack calls on a fragment's NavController.
 */
package welrera.ru.commonapp.navigation

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.annotation.NavigationRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import logging.error
import logging.errorThrowableMessage
import navigation.AnimationSet
import navigation.AnimationType
import navigation.NavigationCommand
import navigation.NavigationManager
import app.resources.ResIdsPair
import app.resources.ResourceIds
import welrera.ru.commonapp.app.ProcessManager.PinExpiredManager

class AppNavigator(
    private val pinExpiredManager: PinExpiredManager
) : NavigationManager {

    init {
        // Runs at construction, before any other method of this instance can be called.
        setNavigatorId(ResourceIds.navigatorId)
    }

    /**
     * Создает итоговый [NavOptions] из полученного и переданной анимации.
     * Идея такая: если извне приходит кастомный [NavOptions], то мы не трогаем его,
     * только добавляем стандартную анимацию там, где она не задана.
     * Если кастомного нет, но задан [AnimationSet], то создаем NavOptions из этих анимаций.
     * Иначе, NavOptions не понадобится вообще. */
    private fun buildNavOptions(receivedNavOptions: NavOptions?, animationType: AnimationType): NavOptions? {
        // Custom options are copied field by field into a new builder, so popUpTo, singleTop and
        // restoreState stay as received and only animations equal to -1 (unset) are replaced.
        // Example: enterAnim set and exitAnim -1 keeps the given enter animation and takes
        // exitAnimation from the set.
        return receivedNavOptions?.let {
            NavOptions.Builder().apply {
                // A popUpTo route takes priority over an id. When there is no route and the id is
                // -1, no popUpTo is set.
                if (it.popUpToRoute != null) {
                    setPopUpTo(it.popUpToRoute, it.isPopUpToInclusive(), it.shouldPopUpToSaveState())
                } else if (it.popUpToId != -1) {
                    setPopUpTo(it.popUpToId, it.isPopUpToInclusive(), it.shouldPopUpToSaveState())
                }
                setLaunchSingleTop(it.shouldLaunchSingleTop())
                setRestoreState(it.shouldRestoreState())
                // If neither the received options nor the animation set give a value, -1 stays and
                // that transition has no animation.
                setEnterAnim(if (it.enterAnim != -1) it.enterAnim else animationType.animationSet?.enterAnimation ?: -1)
                setExitAnim(if (it.exitAnim != -1) it.exitAnim else animationType.animationSet?.exitAnimation ?: -1)
                setPopEnterAnim(if (it.popEnterAnim != -1) it.popEnterAnim else animationType.animationSet?.popEnterAnimation ?: -1)
                setPopExitAnim(if (it.popExitAnim != -1) it.popExitAnim else animationType.animationSet?.popExitAnimation ?: -1)
            }.build()
        } ?: when (animationType) {
            // NONE gives null even if the type has an animation set. Other types with a null set
            // also give null, so navigate runs without options.
            AnimationType.NONE -> null
            else -> animationType.animationSet?.let { animationSet -> animationSet.toNavOptions() }
        }
    }

    /**
     * Holds only the four animations, with no popUpTo and no flags.
     */
    private fun AnimationSet.toNavOptions() = NavOptions.Builder().apply {
        setEnterAnim(enterAnimation)
        setExitAnim(exitAnimation)
        setPopEnterAnim(popEnterAnimation)
        setPopExitAnim(popExitAnimation)
    }.build()

    /** Навигация назад, чистка бекстека и восстановление состояния */
    override fun createNavOptions(
        navController: NavController?,
        isRestoreState: Boolean,
        popUpToInclusive: Boolean,
        popUpToSaveState: Boolean,
        useCurrentDestinationId: Boolean?,
        popUpToId: Int?
    ): NavOptions {
        // Throws IllegalArgumentException when the controller is null.
        requireNotNull(navController) { "Не получилось передать navController, он равен null" }
        return navOptions {
            restoreState = isRestoreState
            // A true flag uses the current destination and ignores popUpToId; false or null uses
            // popUpToId. If the resulting id is null, no popUpTo is set and only restoreState is
            // applied.
            val id = if (useCurrentDestinationId == true) navController.currentDestination?.id else popUpToId
            id?.let { idNotNull ->
                popUpTo(idNotNull) {
                    inclusive = popUpToInclusive
                    saveState = popUpToSaveState
                }
            }
        }
    }

    /**
     * Each argument is written as key=value; when args is null the log shows "null" for them.
     */
    private fun logPinExpired(command: NavigationCommand) {
        error(command,
            "Пин код просрочен, открыта авторизация. " +
                    "Destination ID: ${command.destinationId}, " +
                    "Args: ${command.args?.keySet()?.joinToString { "$it=${(command.args ?: bundleOf())[it]}" }}, " +
                    "AllowAnonymous: ${command.allowAnonymous}, " +
                    "NavOptions: ${command.navOptions?.toString() ?: "null"}, " +
                    "NavigatorExtras: ${command.extras?.toString() ?: "null"}"
        )
    }

    override fun navigateToDeepLink(
        controller: NavController?,
        uri: Uri,
        options: NavOptions?,
        extras: Navigator.Extras?,
        animationType: AnimationType
    ) {
        // The request carries only the URI, with no action or MIME type, so matching depends on
        // the graph's deep-link URI patterns.
        requireNotNull(controller) { "Не получилось передать navController, он равен null" }
            .navigate(
                NavDeepLinkRequest.Builder
                    .fromUri(uri)
                    .build(),
                buildNavOptions(options, animationType),
                extras
            )
    }

    override fun navigateToUri(
        controller: NavController?,
        scheme: String?,
        authority: String?,
        path: String?,
        params: List<Pair<String, String>>?,
        options: NavOptions?,
        extras: Navigator.Extras?,
        animationType: AnimationType,
    ) {
        // Null parts are skipped. appendPath encodes the whole string as one segment, and query
        // parameters are added in list order, with duplicates kept.
        val uri = Uri.Builder().apply {
            scheme?.also { scheme(it) }
            authority?.also { authority(it) }
            path?.also { appendPath(it) }
            params?.forEach {
                appendQueryParameter(it.first, it.second)
            }
        }.build()
        requireNotNull(controller) { "Не получилось передать navController, он равен null" }
            .navigate(uri, buildNavOptions(options, animationType), extras)
    }

    override fun setupBottomNav(navHostFragment: FragmentContainerView, navView: BottomNavigationView) {
        // getFragment expects the container to hold a NavHostFragment.
        val navController = navHostFragment.getFragment<NavHostFragment>().navController
        navView.setupWithNavController(navController)
        // Set while the listener from setupWithNavController is still active, so it navigates to
        // the default tab before the next line replaces that listener.
        navView.selectedItemId = ResourceIds.defaultBottomNavItem
        navView.setOnItemSelectedListener { item ->
            onNavItemSelected(navController, item)
        }
    }

    /**
     * The result tells the view whether to show the item as selected; false when the menu item id
     * matches no destination.
     */
    private fun onNavItemSelected(navController: NavController, menuItem: MenuItem): Boolean =
        NavigationUI.onNavDestinationSelected(menuItem, navController)

    /**
     * Navigation stores the launching Intent under this key when a destination is opened through a
     * deep link. API 33+ uses the typed getter, older versions cast.
     */
    override fun getDeepLinkArgs(arguments: Bundle?, parameters: List<String>): Bundle? {
        return arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("android-support-nav:controller:deepLinkIntent", Intent::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("android-support-nav:controller:deepLinkIntent") as? Intent
            }
        }
            ?.data
            ?.let { data ->
                Bundle().apply {
                    // Gives null when there are no arguments, no Intent or no data. Example:
                    // ?id=5&x=1 with parameters [id, y] gives {id="5"}.
                    parameters.forEach { paramName ->
                        data.getQueryParameter(paramName)?.also {
                            // Absent parameters are skipped rather than stored as null.
                            putString(paramName, it)
                        }
                    }
                }
            }
    }

    override fun setStartGraph(fragment: Fragment, @NavigationRes graphId: Int?) {
        // A null id falls back to the default graph. setGraph replaces the current graph and its
        // back stack.
        val id = graphId ?: ResIdsPair.defaultGraph
        fragment.findNavController().setGraph(id)
    }

    override fun navigateBack(fragment: Fragment) {
        // The isAdded check keeps findNavController from being called on a detached fragment. The
        // result of navigateUp is discarded.
        if (fragment.isAdded) {
            fragment.findNavController().navigateUp()
        }
    }

    /**
     * Unlike navigateBack, there is no isAdded check, and the result is returned.
     */
    override fun navigateUp(fragment: Fragment): Boolean {
        return fragment.findNavController().navigateUp()
    }

    override fun popBackStack(
        fragment: Fragment,
        destinationId: Int?,
        inclusive: Boolean,
        saveState: Boolean,
    ): Boolean {
        // With an id, entries are popped up to that destination. Without one, only the top entry
        // is removed.
        return if (destinationId != null) {
            fragment.findNavController().popBackStack(
                destinationId = destinationId,
                inclusive = inclusive,
                saveState = saveState
            )
        } else {
            fragment.findNavController().popBackStack()
        }
    }

    /**
     * No options or animations are applied here, unlike the other navigateToUri.
     */
    override fun navigateToUri(fragment: Fragment, uri: Uri) {
        fragment.findNavController().navigate(uri)
    }

    override fun navigateToDestination(params: NavigationCommand) {
        try {
            // The IllegalArgumentException thrown here is caught below, so a null controller is
            // logged instead of crashing.
            requireNotNull(params.navController) { "Не получилось передать navController, он равен null" }

            // On the PIN branch, the command's args, options and extras are reused for the
            // authorization screen.
            if (pinExpiredManager.isPinRequired(params.allowAnonymous)) {
                params.navController?.navigate(
                    resId = ResourceIds.authorization,
                    args = params.args,
                    navOptions = buildNavOptions(params.navOptions, params.animationType),
                    navigatorExtras = params.extras
                )
                // Logged only after navigate returns; if navigate throws, this line is skipped.
                logPinExpired(command = params)
            } else {
                // Получаем NavOptions из графа навигации для текущего destination
                val currentDestination = params.navController?.currentDestination
                // An action is found only when destinationId is an action id reachable from the
                // current destination. A plain destination id gives null.
                val action = currentDestination?.getAction(params.destinationId)
                val graphNavOptions = action?.navOptions
                
                // Используем переданные опции, если они есть, иначе опции из графа
                val finalNavOptions = params.navOptions ?: graphNavOptions
                
                params.navController?.navigate(
                    resId = params.destinationId,
                    args = params.args,
                    navOptions = buildNavOptions(finalNavOptions, params.animationType),
                    navigatorExtras = params.extras
                )
            }
        } catch (throwable: IllegalArgumentException) {
            // Only IllegalArgumentException is caught, whether from requireNotNull or from an
            // unknown destination. Other exceptions propagate.
            errorThrowableMessage(
                ref = params,
                throwable = throwable,
                message = "Destination cannot be found from the current destination"
            )
        }
    }
}
