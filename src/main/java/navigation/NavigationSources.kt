/*
 * Each function and the property pass their source or receiver straight to
 * NavigationHelper.findNavController and return its result unchanged. They keep no state, so all
 * of them answer alike for the same object. The top-level functions take a nullable source; the
 * extensions and the property need a non-null receiver.
 */
package navigation

import androidx.navigation.NavController

// The NavController a fragment, view, context or activity navigates with, looked up by
// NavigationHelper.findNavController, under the names and forms the screens call it by: as a
// function of the source, or as an extension called on (or inside) the source.

fun findNavController(source: Any?): NavController? = NavigationHelper.findNavController(source)
/**
 * Same lookup as findNavController above. The other top-level names differ only in name, and each
 * passes null through to the helper as it is.
 */
fun navigationSource(source: Any?): NavController? = NavigationHelper.findNavController(source)
fun getNavController(source: Any?): NavController? = NavigationHelper.findNavController(source)
fun navigationSourceOf(source: Any?): NavController? = NavigationHelper.findNavController(source)
fun navControllerOf(source: Any?): NavController? = NavigationHelper.findNavController(source)
fun fromActivity(source: Any?): NavController? = NavigationHelper.findNavController(source)
fun from(source: Any?): NavController? = NavigationHelper.findNavController(source)
fun forward(source: Any?): NavController? = NavigationHelper.findNavController(source)
fun findNavigationHost(source: Any?): NavController? = NavigationHelper.findNavController(source)
fun viewNavController(source: Any?): NavController? = NavigationHelper.findNavController(source)
fun screenOf(source: Any?): NavController? = NavigationHelper.findNavController(source)
fun navigationHost(source: Any?): NavController? = NavigationHelper.findNavController(source)
fun navControllerFor(source: Any?): NavController? = NavigationHelper.findNavController(source)

/**
 * On the JVM this extension would compile to a static findNavController(Object), the same
 * signature as the top-level function above. JvmName gives it a distinct name, and the same clash
 * is avoided for navigationSource and getNavController below.
 */
@JvmName("findNavControllerOf")
fun Any.findNavController(): NavController? = NavigationHelper.findNavController(this)
@JvmName("navigationSourceFor")
fun Any.navigationSource(): NavController? = NavigationHelper.findNavController(this)
@JvmName("getNavControllerOf")
fun Any.getNavController(): NavController? = NavigationHelper.findNavController(this)
/**
 * From here on the extensions have no top-level twin of the same name, so they keep their Kotlin
 * names on the JVM.
 */
fun Any.resolveNavController(): NavController? = NavigationHelper.findNavController(this)
fun Any.navigationOrigin(): NavController? = NavigationHelper.findNavController(this)
fun Any.navController(): NavController? = NavigationHelper.findNavController(this)
fun Any.getScreen(): NavController? = NavigationHelper.findNavController(this)
fun Any.getNavigationSource(): NavController? = NavigationHelper.findNavController(this)
fun Any.getNavigationId(): NavController? = NavigationHelper.findNavController(this)
fun Any.findNavigationTarget(): NavController? = NavigationHelper.findNavController(this)
fun Any.findController(): NavController? = NavigationHelper.findNavController(this)
fun Any.route(): NavController? = NavigationHelper.findNavController(this)
fun Any.navHelper(): NavController? = NavigationHelper.findNavController(this)
fun Any.findNavigationController(): NavController? = NavigationHelper.findNavController(this)
fun Any.controllerFor(): NavController? = NavigationHelper.findNavController(this)

/**
 * Read as a property, but its getter runs the lookup afresh on each read, so no controller is
 * cached.
 */
val Any.navigationNumber: NavController?
    get() = NavigationHelper.findNavController(this)
