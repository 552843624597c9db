/*
 * Hosts a toolbar and tabs over a ViewPager whose pages come from PointTabsAdapter.
 * TabLayoutMediator links the tab bar to the pager and titles each tab from the
 * RegisteredPointsTab entry with the same position. The toolbar's back button returns through
 * navigationManager.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentSytavelRegisteredPointsBinding
import welrera.ru.commonapp.ui.sytavel.commonscreen.InvitationScreenViewModel
import welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.adapter.PointTabsAdapter

class PointsRegistrationBaseFragment :
    MvvmFragment<Any, Any, InvitationScreenViewModel>(
        layout = R.layout.fragment_sytavel_registered_points
    ) {

    override fun getViewModelClass(): Class<InvitationScreenViewModel> = InvitationScreenViewModel::class.java

    /**
     * Binds to the fragment's existing root view, so the binding can only be used after the view
     * is created.
     */
    class ViewBindingFactory : (Fragment) -> FragmentSytavelRegisteredPointsBinding {
        override fun invoke(fragment: Fragment): FragmentSytavelRegisteredPointsBinding =
            FragmentSytavelRegisteredPointsBinding.bind(fragment.requireView())
    }

    val binding: FragmentSytavelRegisteredPointsBinding by viewBinding(ViewBindingFactory())

    override fun onPrepare() {
        WelreraApplication.component.sytaVelComponent().injectPointsRegistration(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPager.adapter = PointTabsAdapter(this)

        // first throws NoSuchElementException when no RegisteredPointsTab has the page's position,
        // so the enum has to cover every page the adapter creates.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            RegisteredPointsTab.values()
                .first { it.position == position }
                .also { tabPosition -> tab.text = getTabTitle(tabPosition) }
        }.attach()

        binding.toolbar.setNavigationOnClickListener {
            navigationManager.navigateBack(this)
        }
    }

    private fun getTabTitle(tab: RegisteredPointsTab): String {
        // The when covers each enum entry with no else, so a new RegisteredPointsTab entry won't
        // compile until it is given a title here.
        return when (tab) {
            RegisteredPointsTab.POINTS_TAB_POSITION -> getString(R.string.registered_points_tab_points)
            RegisteredPointsTab.CLIENTS_TAB_POSITION -> getString(R.string.registered_points_tab_clients)
            RegisteredPointsTab.REPORTS_TAB_POSITION -> getString(R.string.registered_points_tab_reports)
        }
    }
}
