/*
 * Combines four interfaces into one dashboard screen contract and adds no members of its own.
 */
package navigation3

import app.dispatch.IntentCallback
import app.feature.base.ViewCallbacks
import welrera.ru.commonapp.ui.main.dashboard.DashboardNavigator

interface DashboardScreen : DashboardCallbacks, IntentCallback, DashboardNavigator, ViewCallbacks
