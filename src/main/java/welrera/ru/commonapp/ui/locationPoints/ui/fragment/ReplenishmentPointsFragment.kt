/*
 * Hosts a two-tab pager, with the map first and the list second, under a toolbar whose up button
 * shares one back rule with the system back button. Dependencies, including navigationManager, are
 * injected in onPreCreate. Activity results are passed on to the child tab fragments.
 */
package welrera.ru.commonapp.ui.locationPoints.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import app.pager.TabPagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentReplenishmentPointsBinding
import navigation.NavigationManager
import security.PinRequirement

class ReplenishmentPointsFragment : BaseFragment(R.layout.fragment_replenishment_points), PinRequirement {

    private val binding by viewBinding(FragmentReplenishmentPointsBinding::bind)

    private var pagerAdapter: TabPagerAdapter? = null

    @Inject lateinit var navigationManager: NavigationManager

    private fun setupToolbar() {
        binding.tabToolbar.setNavigationOnClickListener { navigateBack() }
    }

    private fun setupPager() {
        binding.tabs.setupWithViewPager(binding.pager)

        // Insertion order sets tab positions; index 0 is the map, which navigateBack treats as the
        // home tab.
        pagerAdapter = TabPagerAdapter(childFragmentManager).apply {
            addFragment(
                fragment = ReplenishmentYandexMapFragment.create(),
                title = getString(R.string.replenishment_points_tab_map)
            )

            addFragment(
                fragment = ReplenishmentListFragment(),
                title = getString(R.string.replenishment_points_tab_list)
            )
        }

        binding.pager.adapter = pagerAdapter
    }

    private fun setupBackPress() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view and not stacked
        // when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }
    }

    /** С любой вкладки, кроме первой, сначала возвращаемся на первую */
    private fun navigateBack() {
        // Example: on the list tab (1), the first back press selects the map tab and the second
        // leaves the screen.
        if (binding.pager.currentItem == 0) {
            navigationManager.back(this)
        } else {
            binding.pager.currentItem = 0
        }
    }

    override fun onPreCreate() {
        WelreraApplication.getComponent().inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every child gets every result, whichever one started the request, so each must filter by
        // requestCode.
        childFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupPager()
        setupBackPress()
    }
}
