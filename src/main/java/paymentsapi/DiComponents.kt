/*
 * Declares getters for a NavigationManager and a NavigationHolder, both inherited by
 * ComponentHolder.
 */
package paymentsapi

import navigation.NavigationHolder
import navigation.NavigationManager

interface DiComponents {
    fun getNavigationManager(): NavigationManager
    fun getNavigationDestinations(): NavigationHolder
}
