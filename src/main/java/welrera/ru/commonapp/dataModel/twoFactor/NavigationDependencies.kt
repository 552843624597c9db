/*
 * Bundles a navigation manager with the destination holder it resolves targets from.
 */
package welrera.ru.commonapp.dataModel.twoFactor

import navigation.NavigationHolder
import navigation.NavigationManager

class NavigationDependencies  (
    val navigationManager: NavigationManager,
    val navigationDestinations: NavigationHolder
)
