package navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

/**
 * Finds the NavController that a fragment, view, context or activity navigates with, for the
 * first argument of [NavigationCommand]. Every lookup gives null instead of throwing when there is
 * no controller yet (no nav host, a detached fragment, a context outside any activity).
 *
 * A fragment uses its own nav host, then its activity's. A view uses the controller set on it or
 * on a parent, then its context's. A context is unwrapped to its activity. An activity uses the
 * nav host registered through [NavigationManager.setNavigatorId], then the first NavHostFragment
 * of its fragment manager.
 */
object NavigationHelper {

    /** View id of the activity's nav host, set by the app's NavigationManager. 0 until then. */
    @IdRes
    @JvmStatic
    var navigatorId: Int = 0

    @JvmStatic
    fun findNavController(source: Any?): NavController? = when (source) {
        null -> null
        is NavController -> source
        is Fragment -> fromFragmentOrNull(source)
        is Activity -> fromActivityOrNull(source)
        is View -> fromViewOrNull(source)
        is Context -> activityOf(source)?.let { fromActivityOrNull(it) }
        else -> null
    }

    private fun fromFragmentOrNull(fragment: Fragment): NavController? =
        runCatching { NavHostFragment.findNavController(fragment) }.getOrNull()
            ?: fragment.activity?.let { fromActivityOrNull(it) }

    private fun fromViewOrNull(view: View): NavController? =
        runCatching { Navigation.findNavController(view) }.getOrNull()
            ?: activityOf(view.context)?.let { fromActivityOrNull(it) }

    private fun fromActivityOrNull(activity: Activity): NavController? {
        if (navigatorId != 0) {
            runCatching { Navigation.findNavController(activity, navigatorId) }.getOrNull()?.let { return it }
        }
        val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return null
        return (fragmentManager.primaryNavigationFragment as? NavHostFragment)?.navController
            ?: fragmentManager.fragments.firstNotNullOfOrNull { (it as? NavHostFragment)?.navController }
    }

    private fun activityOf(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    // The same lookup under the names the screens call it by.
    @JvmStatic fun from(current: Any?): NavController? = findNavController(current)
    @JvmStatic fun getNavController(fragment: Any?): NavController? = findNavController(fragment)
    @JvmStatic fun navController(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun of(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun sourceOf(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun fromView(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun forFragment(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun navigatorFor(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun tagOf(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun navigatorOf(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun fromFragment(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun fromContext(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun findController(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun currentDestinationId(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun sourceKey(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun navControllerFor(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun findNavigator(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun navHost(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun getSourceId(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun getNavigator(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun fragmentOf(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun forContext(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun findHost(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun rootIdOf(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun requireScreen(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun navigationSource(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun navControllerFromView(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun navControllerFromContext(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun hostFragment(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun graphOwner(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun getController(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun get(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun fromActivity(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun forView(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun forActivity(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun findActivityNavController(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun findActivity(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun destination(source: Any?): NavController? = findNavController(source)
    @JvmStatic fun controllerOf(source: Any?): NavController? = findNavController(source)
}
