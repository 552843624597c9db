/*
 * Supplies three pager pages: registered points at position 0, clients at 1 and reports at 2.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import welrera.ru.commonapp.ui.sytavel.commonscreen.pointClients.PointClientsFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints.RegisteredPointsFragment2
import welrera.ru.commonapp.ui.sytavel.reports.SytavelReportFragment

class PointTabsAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    private val tabCount = 3
    private var registeredPointsTab = 0
    private val clientsTab = 1
    private val reportsTab = 2

    /**
     * Each call creates a new fragment. Positions outside 0 to 2 fall back to the registered
     * points page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        registeredPointsTab -> RegisteredPointsFragment2()
        clientsTab -> PointClientsFragment()
        reportsTab -> SytavelReportFragment()
        else -> RegisteredPointsFragment2()
    }

    override fun getItemCount(): Int = tabCount
}
