/*
 * Dashboard navigation: go up, to a destination id, with arguments, or to the company chooser.
 */
package welrera.ru.commonapp.ui.main.dashboard

import android.os.Bundle

import androidx.navigation.NavOptions

interface DashboardNavigator {

    fun navigateUp()

    fun navigateTo(id: Int, args: Bundle?, navOptions: NavOptions?)
    fun navigateWithArgs(args: Bundle)
    fun openCompanyChooser()
}
