/*
 * Builds the point settings pages from the point's id and name.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingsemployes.SettingsEmployeesFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods.PaymentMethodsSettingsArgs
import welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods.SettingsPaymentMethodsFragment

/**
 * Two pages for one point: employees at position 0 and payment methods at position 1. Both get
 * evmeRenId.
 */
class PointPagerAdapter(
    fragment: Fragment,
    private val evmeRenId: String,
    private val namePoint: String
) : FragmentStateAdapter(fragment) {

    /**
     * tabCount must stay in step with the positions createFragment handles and with the tab labels
     * in SytaVelPointSettingsFragment.
     */
    private val tabCount = 2
    private val secondTab = 1
    private var selectedTab = 0

    /**
     * Starts from the employees page and swaps it for the payment methods page only when position
     * is 1. Position 0, and any other position, returns the employees page. Example: position 1
     * differs from selectedTab 0 and equals secondTab, so the result is a
     * SettingsPaymentMethodsFragment built from both the id and the name.
     */
    override fun createFragment(position: Int): Fragment {
        var fragment: Fragment = SettingsEmployeesFragment.newInstance(evmeRenId = evmeRenId)
        val args = PaymentMethodsSettingsArgs(
            evmeRenId = evmeRenId,
            evmeRenName = namePoint
        )
        if (position != selectedTab) {
            when (position) {
                secondTab -> {
                    fragment.arguments?.putBoolean("listIsNotEmpty", false)
                    fragment = SettingsPaymentMethodsFragment.newInstance(args)
                }
            }
        }
        return fragment
    }

    override fun getItemCount(): Int = tabCount
}
