/*
 * Hosts the transactions pager under an external tab strip inside a scrolling page and ties it to
 * an MVP presenter. Construction injects dependencies and builds a view delegate bound to the
 * parent MVP delegate. It then either sizes the pager and wires it to the tabs, or, with no tab
 * strip, hides the pager and its root. Selecting a tab logs analytics and stores the position in
 * the presenter, and setup reads that position back to restore the selection. Page host callbacks
 * toggle the tab strip's background transition and elevation, and refresh reloads transactions and
 * then reports completion.
 */
package welrera.ru.commonapp.ui.main.page.account

import app.analytics6.CommandListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.tabs.TabLayout
import app.ui.binding.PagerBinding
import app.dispatch.IntentHelper
import app.analytics5.HistoryEvent
import javax.inject.Provider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import logging.warnThrowable
import mainpages.PageComponent
import mainpages.PageListener
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.commonapp.app.CommonApplication.getComponent
import welrera.ru.commonapp.ui.transactionspager.TransactionsTabLayout
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.injection.account.PagerContext
import app.injection.account.TransactionsPagerAdapter
import app.payment.status.OpenedToPayStatus
import app.payment.status.PlannedStatus
import app.providers.FeatureToggleRepository
import uiresources.R

/**
 * When a tab strip is given, the context must be an Activity, because the status bar inset is read
 * from its window.
 */
class AccountPageView(context: Context,
                      pagerContext: PagerContext,
                      reservePlaceForNavBar: Boolean,
                      reservePlaceForSearchBox: Boolean,
                      private val transactionTabs: TransactionsTabLayout?,
                      private val parentDelegate: MvpDelegate<*>
) : NestedScrollView(context), PageComponent, AccountView {

    companion object

    /**
     * Filled by injectPageView in init; createPresenter pulls a new instance from it when Moxy
     * asks for one.
     */
    @Inject
    lateinit var presenterProvider: Provider<AccountPresenter>

    /**
     * Set by Moxy, not Dagger; setupViewPager reads it during init right after ViewDelegateHolder
     * is built, and an unset lateinit would throw there.
     */
    @InjectPresenter
    lateinit var presenter: AccountPresenter

    @Suppress("LeakingThis")
    lateinit var mvpViewDelegate: ViewDelegateHolder

    @Inject
    lateinit var analyticsTracker: CommandListener
    @Inject
    lateinit var navigator: IntentHelper
    @Inject
    lateinit var dialogHelper: FeatureToggleRepository

    /**
     * Null until setupViewPager runs, and stays null without a tab strip; refresh and
     * onFirstAttach then skip all pager work.
     */
    private var pagerAdapter: TransactionsPagerAdapter? = null

    /**
     * Holds refresh subscriptions; cleared in onFirstAttach.
     */
    private val disposables = CompositeDisposable()

    private val binding = PagerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * getDimensionPixelSize yields pixels; the value is resolved on first use in scrollToTop.
     */
    private val elevationDp: Lazy<Float> = lazy { context.resources.getDimensionPixelSize(R.dimen.tabs_elevation).toFloat() }
    private var finishListener: PageListener? = null
    private val backgroundDrawable get() = transactionTabs?.background

    /**
     * Null when the background is not a TransitionDrawable, so the transition calls in onPause and
     * scrollToTop then do nothing.
     */
    private val backgroundTransition get() = backgroundDrawable as? TransitionDrawable

    /**
     * Every selection sends the tab tap event first. At most one status event follows: the pay
     * page check is made before the scheduled page check.
     */
    private val tabSelectedListener = object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
        override fun onTabReselected(tab: TabLayout.Tab) {}

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabSelected(tab: TabLayout.Tab) {
            analyticsTracker.onCommand(HistoryEvent(HistoryEvent.HistoryTap.TAPPED_TABS))
            if (pagerAdapter?.isOnPayPage(tab.position) == true) {
                analyticsTracker.onCommand(OpenedToPayStatus())
            } else if (pagerAdapter?.isScheduledPage(tab.position) == true) {
                analyticsTracker.onCommand(PlannedStatus())
            }

            // Stored so that setupViewPager can reselect this tab when a new view attaches to the
            // same presenter.
            presenter.selectedTabPosition = tab.position
        }
    }

    /**
     * Injection must come first, because the delegate and setupViewPager use the injected provider
     * and presenter.
     */
    init {
        // In the layout editor preview none of this setup runs.
        if (!isInEditMode) {
            getComponent().accountComponent().injectPageView(this)
            mvpViewDelegate = ViewDelegateHolder(this, parentDelegate)
            if (transactionTabs != null) {
                setupViewPager(pagerContext, reservePlaceForNavBar, reservePlaceForSearchBox)
            } else {
                binding.viewPager.hide()
                binding.root.hide()
            }
        }
    }

    private fun runFinishListener(finishListener: PageComponent.RefreshFinishListener) {
        finishListener.onFinish()
    }

    private fun setupViewPager(pagerContext: PagerContext, reservePlaceForNavBar: Boolean, reservePlaceForSearchBox: Boolean) {
        val bottomBarHeight = resources.getDimensionPixelSize(R.dimen.bottom_bar_height)
        val resolvedBottomBarHeight = if (reservePlaceForNavBar) bottomBarHeight else 0
        val toolbarHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height)
        val tabsViewHeight = resources.getDimensionPixelSize(R.dimen.tabs_height)
        val searchBoxViewHeight = if (reservePlaceForSearchBox) {
            resources.getDimensionPixelSize(R.dimen.search_box_height)
        } else {
            0
        }
        val screenHeight = resources.displayMetrics.heightPixels
        // For example, a 2000 px screen with a 150 px bottom bar, a 160 px toolbar, 130 px tabs, a
        // 70 px status inset and no search box gives 2000 − 150 − 160 − 130 − 70 − 0 = 1490 px.
        val pagerHeight = screenHeight -
                resolvedBottomBarHeight -
                toolbarHeight -
                tabsViewHeight -
                getStatusBarInset() -
                searchBoxViewHeight

        binding.viewPager.layoutParams.height = pagerHeight
        pagerAdapter = TransactionsPagerAdapter(context, pagerContext, parentDelegate)
        binding.divider.show()
        binding.viewPager.adapter = pagerAdapter
        // Keeps up to three pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 3
        transactionTabs?.setupWithViewPager(binding.viewPager)
        // Restores the remembered tab after the tabs exist. This runs before tabSelectedListener
        // is added, so restoring sends no analytics.
        presenter.selectedTabPosition?.let {
            transactionTabs?.getTabAt(it)?.select()
        }
        transactionTabs?.addOnTabSelectedListener(tabSelectedListener)
    }

    private fun getElevationDp() = elevationDp.value

    private fun doNothing() {}

    /**
     * Gives the tab strip a fresh background drawable and zero elevation, undoing any scrollToTop
     * state.
     */
    override fun onResume() {
        transactionTabs?.background = ContextCompat.getDrawable(context, R.drawable.tabs_background)
        transactionTabs?.let { ViewCompat.setElevation(it, 0f) }
    }

    // No status bar inset is reserved when the display has a cutout
    @SuppressLint("NewApi")
    private fun getStatusBarInset(): Int {
        // The cast throws if the view was created with a context that is not an Activity.
        val view = (context as Activity).window.decorView
        if (Build.VERSION.SDK_INT >= 28) {
            // rootWindowInsets is null before the decor view is attached, and the status bar
            // height is used in that case.
            val i = view.rootWindowInsets?.displayCutout?.boundingRects
            if (!i.isNullOrEmpty()) {
                return 0
            }
        }
        // Looks up the platform status bar height by name; an id of zero means it was not found,
        // and no inset is reserved.
        val resourceId =
                context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * Reverses the background transition over 300 ms and drops the elevation to zero.
     */
    override fun onPause() {
        backgroundTransition?.reverseTransition(300)
        transactionTabs?.let { ViewCompat.setElevation(it, 0f) }
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun scrollToTop() {
        // Runs the background transition forward over 300 ms and raises the tab strip to the tabs
        // elevation.
        backgroundTransition?.startTransition(300)
        transactionTabs?.let { ViewCompat.setElevation(it, getElevationDp()) }
    }

    fun setNavigationListener(listener: PageListener) {
        finishListener = listener
    }

    /**
     * Without a pager, the listener is called at once and the null-safe chain does nothing.
     * Otherwise the listener runs in doFinally, after success, error or disposal, and errors are
     * only logged.
     */
    override fun refresh(finishListener: PageComponent.RefreshFinishListener) {
        if (pagerAdapter == null) {
            finishListener.onFinish()
        }
        pagerAdapter?.loadTransactions(true)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doFinally { runFinishListener(finishListener) }
                ?.subscribe(::doNothing) { warnThrowable(it) }
                ?.let(disposables::add)
    }

    override fun onFirstAttach() {
        pagerAdapter?.refreshAll()
        mvpViewDelegate.destroy()
        disposables.clear()
    }

    override fun onAccountsChanged() {}

    /**
     * Moxy calls this when it needs a new presenter instance.
     */
    @ProvidePresenter
    fun createPresenter(): AccountPresenter {
        return presenterProvider.get()
    }
}
