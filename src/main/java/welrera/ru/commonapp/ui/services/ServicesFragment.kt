/*
 * Hosts the services screen: a collapsing app bar above a tab strip, and a pager whose pages come
 * from TabsPagerAdapter and share this fragment's Moxy delegate. Dependencies are injected in the
 * constructor, and the view binding is created lazily from the inflated layout. onViewCreated
 * first styles the toolbar, then links the tabs to the pager. Each tab selection is forwarded to
 * the presenter, which turns it into analytics.
 */
package welrera.ru.commonapp.ui.services

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import app.ui.binding.FragmentServicesBinding
import com.google.android.material.tabs.TabLayout
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ServicesFragment : BaseFragment(R.layout.fragment_services), MvpView {

    @Inject
    lateinit var presenterProvider: Provider<ServicesPresenter>

    @InjectPresenter
    lateinit var presenter: ServicesPresenter

    /**
     * Runs at construction, before Moxy asks for the presenter, so presenterProvider is ready when
     * providePresenter is called.
     */
    init {
        WelreraApplication.getComponent().servicesInjector().injectFragment(this)
    }

    val binding: FragmentServicesBinding by viewBinding(ViewBindingFactory())

    private fun configureAppBar() {
        binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedTitleTextAppearance)
        binding.collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedTitleTextAppearance)
        // Null outline providers remove the elevation shadows of the app bar, the toolbar and the
        // collapsing toolbar.
        binding.appBar.outlineProvider = null
        binding.toolbar.outlineProvider = null
        binding.collapsingToolbar.outlineProvider = null
    }

    @ProvidePresenter
    fun providePresenter(): ServicesPresenter = presenterProvider.get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureAppBar()
        binding.run {
            pagerTabs.adapter = TabsPagerAdapter(requireContext(), mvpDelegate)
            // Keeps up to two pages on each side of the current one attached, so their views are
            // not rebuilt when switching between them.
            pagerTabs.offscreenPageLimit = 2

            servicesTabLayout.setupWithViewPager(pagerTabs)
            servicesTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab is ignored, and only the tab's position reaches the presenter.
                    tab?.position?.let(presenter::onTabSelected)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })
        }
    }
}
