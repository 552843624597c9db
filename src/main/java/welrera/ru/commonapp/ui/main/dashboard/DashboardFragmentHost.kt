/*
 * Contract for an object that receives a DashboardFragment to bind.
 */
package welrera.ru.commonapp.ui.main.dashboard

interface DashboardFragmentHost {

    fun bindFragment(fragment: DashboardFragment)
}
