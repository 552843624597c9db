/*
 * Offers list screen. The presenter pushes offers, load errors or a loading state through
 * showItems, showLoadError and showEmptyState, and the fragment switches between a shimmer, the
 * list and an empty placeholder. onPreCreate builds the DI component from the registry and injects
 * the provider and navigation manager; providePresenter depends on that injection, and
 * onPreDestroy releases the same component. Tapping an item opens a screen chosen by offer type,
 * and pull-to-refresh asks the presenter to reload.
 */
package welrera.ru.commonapp.ui.offers.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di2.ComponentRegistry
import app.view.offers.ListView
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.databinding.FragmentOffersListBinding
import welrera.ru.commonapp.ui.SnackbarHelper
import offers.di.OffersFragmentBinder
import welrera.ru.commonapp.ui.offers.presentation.presenter.OffersListPresenter
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavCommandWithExtras
import navigation.NavigationHelper
import navigation.NavigationManager
import offer.Offer
import offer.OfferType
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil
import javax.inject.Provider

class OffersListFragment : BaseFragment(R.layout.fragment_offers_list),
    ListView,
    SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var presenterProvider: Provider<OffersListPresenter>

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var offersListPresenter: OffersListPresenter
    private val binding: FragmentOffersListBinding by viewBinding(FragmentOffersListBinding::bind)

    private var offersUiComponent: OffersFragmentBinder? = null

    override fun onPreCreate() {
        // Finds the registered factory, builds the component from it and injects this fragment
        val registry = ComponentRegistry.getLazyInstance()
        // Throws when no factory is registered under this class name. onPreDestroy repeats the
        // same lookup, so it releases the component obtained here.
        val factory = registry.factories[OffersFragmentBinder::class.java.name]
            ?: throw IllegalStateException("Factory for " + OffersFragmentBinder::class.java.name + " not registered")
        // The cast throws if the registry returns a component of another type.
        offersUiComponent = registry.getComponent(factory) as OffersFragmentBinder
        offersUiComponent?.injectOffersListFragment(this)
    }

    override fun onPreDestroy() {
        val registry = ComponentRegistry.getLazyInstance()
        val name = OffersFragmentBinder::class.java.name
        val factory = registry.factories[name]
            ?: throw IllegalStateException("Factory for " + OffersFragmentBinder::class.java.name + " not registered")
        registry.releaseComponent(factory)
    }

    /**
     * Created with the fragment rather than with its view, so setupRecyclerView attaches this same
     * adapter to each rebuilt view.
     */
    private val adapter = FastItemAdapter<OfferItem>()

    private fun showEmptyPlaceholder() = with(binding) {
        offersListRecyclerView.visibility = View.GONE
        emptyOffersList.visibility = View.VISIBLE
    }

    private fun setupRecyclerView() {
        binding.offersListRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@OffersListFragment.adapter
        }
        // Item click handler
        adapter.withOnClickListener { _, _, item, _ ->
            when (item.offer.type) {
                // Cashback and Magnit offers share the cashback details screen.
                OfferType.Cashback, OfferType.Magnit -> openCashbackScreen(item.offer)
                OfferType.MastercardBonus -> openMasterCardBonusScreen(item.offer)
                // Unsupported offers open nothing, and the snackbar appears only while the
                // fragment still has a view.
                OfferType.Unknown -> {
                    view?.let {
                        SnackbarHelper.showWithBackground(it, getString(R.string.offers_not_support))
                    }
                }
            }
            true
        }
    }

    /**
     * Each offer type has its own argument builder and destination id; this method and
     * openMasterCardBonusScreen differ only in those.
     */
    private fun openCashbackScreen(offer: Offer) {
        val args = OfferCashbackFragment.createArgs(offer)
        val navigator = NavigationHelper.findNavigator(this)
        navigationManager.navigate(
            NavCommandWithExtras(
                navigator,
                R.id.fragment_offerDetails,
                args
            )
        )
    }

    private fun openMasterCardBonusScreen(offer: Offer) {
        val args = MasterCardBusinessBonusFragment.createArguments(offer)
        val navigator = NavigationHelper.findNavigator(this)
        navigationManager.navigate(
            NavCommandWithExtras(
                navigator,
                R.id.fragment_mastercard_business_bonus,
                args
            )
        )
    }

    private fun setupRefreshLayout() {
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(R.color.offers_indicator_color)
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            navigationManager.navigateBack(this)
        }
    }

    override fun showLoadError(throwable: Throwable) {
        binding.loadingView.hideLoading()
        // Clearing the spinner and showing the placeholder are posted to the refresh layout's
        // queue, so they run after the current main-thread work rather than at once.
        binding.refreshLayout.post {
            with(binding) {
                refreshLayout.isRefreshing = false
                showEmptyPlaceholder()
            }
        }
        // The toast appears only for a non-null, non-empty message; other errors show just the
        // placeholder.
        if (throwable.message?.isNotEmpty() == true) {
            Toast.makeText(requireContext(), throwable.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sets up the loading look: the shimmer starts, the list turns invisible but keeps its layout
     * space, and the empty placeholder is hidden on a later posted pass.
     */
    override fun showEmptyState() {
        with(binding) {
            loadingView.showLoading()
            offersListRecyclerView.makeInvisible()
            refreshLayout.post {
                emptyOffersList.hide()
            }
        }
    }

    override fun onRefresh() {
        offersListPresenter.loadOffers()
        // The swipe spinner is cleared right after the request, without waiting for the result.
        binding.refreshLayout.isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupRecyclerView()
        setupRefreshLayout()
    }

    /**
     * Moxy calls this to create the presenter. It reads presenterProvider, so the injection in
     * onPreCreate must already have run.
     */
    @ProvidePresenter
    fun providePresenter(): OffersListPresenter {
        return presenterProvider.get()
    }

    override fun showItems(offersList: List<Offer>) {
        binding.loadingView.hideLoading()
        binding.offersListRecyclerView.show()
        // An empty list hides the recycler again just after show() and reveals the placeholder.
        if (offersList.isEmpty()) {
            binding.offersListRecyclerView.visibility = View.GONE
            binding.emptyOffersList.visibility = View.VISIBLE
        } else {
            binding.offersListRecyclerView.visibility = View.VISIBLE
        }
        // The diff matches old and new items by title and rebinds a matched item whose description
        // changed. For example, old [A:"x", B:"y"] and new [A:"z"] keep A's row with new content
        // and remove B.
        val items = offersList.map { item ->
            OfferItem(item)
        }.toMutableList()
        // Applies the new list to the adapter through a diff
        FastAdapterDiffUtil.set(adapter, items, OfferDiffCallback())
    }
}
