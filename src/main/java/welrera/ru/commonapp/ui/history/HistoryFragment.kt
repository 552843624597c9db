/*
 * Shows the history screen: a collapsing toolbar, a search box that opens the
 * filtered-transactions screen, a tab layout and an account pager stacked in one coordinator
 * container, and pull-to-refresh. The fragment injects itself on construction, and Moxy gets its
 * presenter from the injected provider. The presenter then tells the view whether search is shown,
 * and initPageManager rebuilds the tab layout and pager to match. The tab layout and pager live in
 * fields, so when the fragment's view is recreated setupTabLayout moves them into the new
 * container instead of building them again. A refresh waits for the pager, or the transactions
 * loader, to finish before it hides the spinner, and onPause cancels that wait.
 */
package welrera.ru.commonapp.ui.history

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.baseComponent.FirstAttachListener
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentHistoryBinding
import welrera.ru.commonapp.ui.main.behavor.BelowAnchorBehavor
import welrera.ru.commonapp.ui.main.page.account.AccountPageView
import welrera.ru.commonapp.ui.transactionsFilter.FilteredTransactionsFragment
import welrera.ru.commonapp.ui.transactionspager.TransactionsTabLayout
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsView
import welrera.ru.design.extensions.visibleOr
import welrera.ru.utils.disposeIfNotDisposed
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import banking.Bank
import app.injection.account.DefaultPagerContext
import app.injection.account.WelreraPagerContext
import logging.warnThrowable
import app.dispatch.IntentHelper
import javax.inject.Provider
import mainpages.PageComponent

class HistoryFragment : BaseFragment(R.layout.fragment_history), HistoryView {

    /**
     * Supplies the presenter to providePresenter, so it must be injected before Moxy asks for the
     * presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<HistoryFragmentPresenter>

    @Inject
    lateinit var dependencyProvider: IntentHelper


    @InjectPresenter
    lateinit var presenter : HistoryFragmentPresenter

    val binding by viewBinding(FragmentHistoryBinding::bind)

    /**
     * Holds the current refresh wait so onPause can cancel it; each refresh overwrites it.
     */
    private var viewSubscription: Disposable? = null

    /**
     * These views outlive a single fragment view and stay null until setupTabLayout or
     * initPageManager builds them.
     */
    private var accountPageView : AccountPageView? = null
    private var allTransactionsView : AllTransactionsView? = null
    private var transactionsTabLayout : TransactionsTabLayout?=null

    init {
        // Runs at construction, so the injected fields are set before any lifecycle callback,
        // including Moxy's call to providePresenter.
        WelreraApplication.component.historyInjector().injectFragment(this)

    }

    /**
     * Adds the receiver view to the container at full width and wrap-content height, with a
     * behaviour that lays it out below anchorLayout, and tags it with a new object.
     */
    private fun <T: View> T.below(anchorLayout: View){
        val nestedScrollView = binding.searchBoxMainActivityLinLay.findViewWithTag<View>(Any())

        nestedScrollView?.let { oldChild ->
            binding.searchBoxMainActivityLinLay.removeView(oldChild)
            (oldChild as? FirstAttachListener)?.onFirstAttach()
        }

        val layoutParams = CoordinatorLayout.LayoutParams(MATCH_PARENT,WRAP_CONTENT)

        layoutParams.behavior = BelowAnchorBehavor<View>(requireContext(),anchorLayout)

        tag = Any()

        binding.searchBoxMainActivityLinLay.addView(this,layoutParams)
    }

    /**
     * Moves a view kept from an earlier view of this fragment into the current container.
     */
    private fun reattach(child: View) {
        if (child.parent == binding.searchBoxMainActivityLinLay) return
        (child.parent as? ViewGroup)?.removeView(child)
        binding.searchBoxMainActivityLinLay.addView(child)
    }

    private fun setupSearchBox() {

        val searchBoxIconLens = binding.searchBoxIconLens
        val searchBoxEditText = binding.searchBoxEditText
        // The box only opens the search screen: its field takes no focus, and a tap on it is the box's tap.
        searchBoxEditText.isFocusable = false
        searchBoxEditText.setOnClickListener { binding.searchBox.performClick() }

        // A tap on the box reports the tap to analytics and then navigates to the search screen.
        binding.searchBox.setOnClickListener { openSearch(searchBoxIconLens, searchBoxEditText, it) }

        presenter.trackMainScreenOpened()
    }

    private fun openSearch(
        searchBoxIconLens : ImageView,
        searchBoxEditText : EditText,
        it: View
    ) {
        presenter.trackSearchBarTapped()
        // Pairs the lens icon and the text field with transition names, so they animate as shared
        // elements into the search screen.
        val navigatorExtras = FragmentNavigatorExtras(
            searchBoxIconLens to getString(R.string.transition_searchicon_and_backicon),
        searchBoxEditText to getString(R.string.transition_searchbox_and_searchbox),
        )

        // Builds the search screen's arguments from null and the WelreRa bank code.
        val args = FilteredTransactionsFragment.createArgs(null, Bank.WelreRa.bankCode)

        findNavController().navigate(
            R.id.action_historyFragment_to_filteredTransactionsFragment,
            args,
            null,
            navigatorExtras
        )
    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
    }

    /**
     * Clears the badge, then picks what the refresh waits for. With a pager, a Completable
     * finishes when the pager reports its refresh done. Otherwise the transactions loader is used,
     * and if neither view exists an already-complete Completable stops the spinner at once.
     */
    private fun onRefresh(){
        presenter.clearBadge()
        val refreshCompletable = if(accountPageView!=null)
            Completable.create{ emitter ->
                accountPageView?.refresh(object : PageComponent.RefreshFinishListener {
                    override fun onFinish() {
                        emitter.onComplete()
                    }
                })
            }
        else
            allTransactionsView?.createLoaderObservable(true) ?: Completable.complete()

        // Callbacks run on the main thread because both paths touch the refresh layout. A failure
        // also stops the spinner before it is logged, so an error does not leave the spinner
        // running.
        viewSubscription = refreshCompletable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
                stopRefreshing()
            },
            {
                stopRefreshing()
                warnThrowable(it)
            }
        )

    }

    private fun stopRefreshing(){
        binding.refreshLayout.isRefreshing = false
    }

    private fun configureToolbar() {
        binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.welrera_h1)
        binding.collapsingToolbar.setCollapsedTitleTextAppearance(R.style.welrera_button)

        // With no outline provider, the app bar and collapsing toolbar have no outline, so no
        // elevation shadow is drawn under them.
        binding.appBarLayout.outlineProvider = null
        binding.collapsingToolbar.outlineProvider = null

    }

    /**
     * On the first view this builds the tab layout and pager. On a later view it moves the kept
     * instances into the new container.
     */
    private fun setupTabLayout(){

        if(transactionsTabLayout==null){
            transactionsTabLayout = TransactionsTabLayout(requireContext(), null)
            // The tab layout gets the fixed tab height, and its behaviour is anchored to the
            // container view itself.
            val height = resources.getDimensionPixelSize(R.dimen.tabLayout_height)
            val layoutParams = CoordinatorLayout.LayoutParams(MATCH_PARENT,height)
            layoutParams.behavior = BelowAnchorBehavor<View>(requireContext(),binding.searchBoxMainActivityLinLay)
            binding.searchBoxMainActivityLinLay.addView(
                transactionsTabLayout,
                layoutParams
            )
        }
        else{
            (transactionsTabLayout?.layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
                if (params.behavior != null) params.behavior = BelowAnchorBehavor<View>(requireContext(),binding.searchBoxMainActivityLinLay)
            }
            reattach(transactionsTabLayout!!)
        }

        // The default-context pager is built once, takes the tab layout, and is placed below it.
        if(accountPageView==null){

            accountPageView = AccountPageView(
                requireContext(),
                DefaultPagerContext(),
                true,
                true,
            transactionsTabLayout!!,
            mvpDelegate
            ).also{
                // below() attaches the pager to the container, anchored under the tab layout.
                it.below(transactionsTabLayout!!)

            }
        }
        else{
            // A kept pager is moved into the new container and refreshed, and the empty listener
            // ignores completion.
            reattach(accountPageView!!)
            accountPageView?.refresh(object : PageComponent.RefreshFinishListener {
                override fun onFinish() {

                }
            })
        }
    }

    /**
     * The presenter calls this once feature toggles arrive. It replaces both views with a new tab
     * layout and a pager that uses the WelreRa pager context, passing isSearchVisible to the
     * pager. Under AddToEndSingleStrategy, Moxy repeats the last call when a view attaches again.
     */
    override fun initPageManager(isSearchVisible: Boolean) {
        // The old tab layout and pager are removed first, so the container does not hold old and
        // new copies together.
        binding.searchBoxMainActivityLinLay.removeView(transactionsTabLayout)
        transactionsTabLayout = TransactionsTabLayout(requireContext(), null)

        accountPageView?.let {
            binding.searchBoxMainActivityLinLay.removeView(it)
        }

        accountPageView = AccountPageView(
            requireContext(),
            WelreraPagerContext(bankCode = Bank.WelreRa.bankCode),
            false,
            isSearchVisible,
            transactionsTabLayout!!,
            mvpDelegate
        )


        // Here the tab layout goes in with no behaviour, and the pager fills the rest with a
        // behaviour that places it below the tab layout.
        val height = resources.getDimensionPixelSize(R.dimen.tabLayout_height)
        val layoutParams = CoordinatorLayout.LayoutParams(MATCH_PARENT,height)

        binding.searchBoxMainActivityLinLay.addView(
            transactionsTabLayout,
            layoutParams
        )

        val layoutParams1 = CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        layoutParams1.behavior = BelowAnchorBehavor<View>(requireContext(),transactionsTabLayout!!)

        binding.searchBoxMainActivityLinLay.addView(
            accountPageView,
            layoutParams1
        )

    }

    override fun setSearchBarVisibility(isVisible: Boolean) {
        binding.searchBox.visibility = isVisible.visibleOr()
    }

    override fun setLoaderVisibility(isVisible: Boolean) {
        binding.loadingView.visibility = isVisible.visibleOr()
    }

    /**
     * Disposing the refresh wait means its callbacks won't run, so the spinner is reset here. If
     * no refresh was ever started, nothing changes.
     */
    override fun onPause() {
        super.onPause()
        viewSubscription?.let{
            it.disposeIfNotDisposed()
            binding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * Order: toolbar styling, then the tab layout and pager, then the search box and the refresh
     * listener. setupSearchBox also reports the main-screen-opened event each time the view is
     * created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()

        setupTabLayout()
        setupSearchBox()
        setupRefresh()

        // Starts a load for the pager once setup is done, and completion is ignored.
        accountPageView?.refresh(object : PageComponent.RefreshFinishListener {
            override fun onFinish() {

            }
        })
    }

    /**
     * Moxy calls this to create the presenter, so the presenter comes from the injected provider
     * with its constructor dependencies filled in.
     */
    @ProvidePresenter
    fun providePresenter(): HistoryFragmentPresenter {
        return presenterProvider.get()
    }
}
