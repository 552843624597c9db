package paymentsapi

import di.NavigationHolder
import di.NavigationManager

/**
 * Base of ComponentHolder, supplying NavigationManager and NavigationHolder instances.
 */
interface DiComponents {
    val appComponent: NavigationManager
    val featureComponent: NavigationHolder
}
