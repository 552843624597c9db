/*
 * Keeps one lazily built page per AccountType inside the root view and switches which one is
 * visible. createPages fills the map with an accounts holder and an extra holder. showPage hides
 * every other holder, shows the requested one and records it as currentPage, after which
 * scrollToTop, refresh, onPause and onResume forward only to that page. Each holder builds its
 * view on first show and inserts it at index 0 of rootView with a BelowAnchorBehavor, so the
 * accounts tab strip sits under the shared anchor view and the accounts page sits under that
 * strip.
 */
package mainpages

import app.accounts.AccountType
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import banking.Bank
import app.injection.account.WelreraPagerContext
import mainpages.PageComponent.RefreshFinishListener
import welrera.ru.commonapp.ui.main.behavor.BelowAnchorBehavor
import welrera.ru.commonapp.ui.main.page.account.AccountPageView
import welrera.ru.commonapp.ui.main.page.extra.ExtraPageView
import welrera.ru.commonapp.ui.transactionspager.TransactionsTabLayout
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import moxy.MvpDelegate
import app.resources.DimenRes2

class PageSwitcher(private val rootView: ViewGroup,
                   private val pageViewBelowAnchorBehaviorDependencyView: View,
                   private val parentDelegate: MvpDelegate<*>,
                   private val onPageReselectedListener: PageListener) {

    /**
     * Empty until createPages runs, so before that every forwarding call does nothing.
     */
    private val pages = HashMap<AccountType, PageHolder>()

    /**
     * Set only by showPage, so it stays null until the first showPage call and the lifecycle
     * forwarders below are no-ops until then.
     */
    var currentPage: AccountType? = null
        private set

    fun scrollToTop() {
        currentPage
            ?.let { pages[it] }
            ?.scrollToTop()
    }

    fun onResume() {
        currentPage
            ?.let { pages[it] }
            ?.onResume()
    }

    fun onPause() {
        currentPage
            ?.let { pages[it] }
            ?.onPause()
    }

    // Releases the existing page holders and replaces them with new ones.
    fun createPages(reservePlaceForSearchBox: Boolean) {
        // Each old holder is told to delete before its key is overwritten, which detaches its
        // views from rootView. currentPage is left as it was, but the new holders have no view
        // until showPage is called again.
        pages.keys.forEach {
            pages[it]?.onDelete()
        }
        pages[AccountType.ACCOUNTS] = AccountPageHolder(
            bankCode = Bank.WelreRa.bankCode,
            rootView = rootView,
            anchorView = pageViewBelowAnchorBehaviorDependencyView,
            reservePlaceForSearchBox = reservePlaceForSearchBox,
            parentDelegate = parentDelegate,
            reselectListener = onPageReselectedListener
        )
        pages[AccountType.EXTRA] = ExtraPageHolder(
            rootView = rootView,
            anchorView = pageViewBelowAnchorBehaviorDependencyView,
            parentDelegate = parentDelegate
        )
    }

    fun hidePage(page: AccountType) {
        pages[page]?.hide()
    }

    fun refresh(refreshLayout: RefreshFinishListener) {
        currentPage
            ?.let { pages[it] }
            ?.refresh(refreshLayout)
            ?: run {
                // With no current page or no holder for it, the listener is finished at once;
                // otherwise a caller waiting on onFinish would never hear back.
                refreshLayout.onFinish()
            }
    }

    /**
     * Refreshes the given page's holder; nothing waits for the refresh to finish.
     */
    fun refresh(page: AccountType) {
        pages[page]?.refresh(object : RefreshFinishListener {
            override fun onFinish() {
                // ignore
            }
        })
    }

    fun showPage(page: AccountType) {
        // Example: showPage(EXTRA) hides ACCOUNTS, then shows EXTRA. If the requested key has no
        // holder, nothing is shown but currentPage is still set to it.
        pages.keys.forEach {
            if (it != page) {
                pages[it]?.hide()
            }
        }
        pages[page]?.show()
        currentPage = page
    }

    /**
     * T must be both a View and a PageComponent, so one object can be added to rootView and also
     * receive the forwarded page callbacks.
     */
    private abstract class BasePageHolder<T>(
        protected val rootView: ViewGroup
    ) : PageHolder where T : View, T : PageComponent {

        /**
         * Null until the first show, so every forwarder is a no-op before then.
         */
        private var view: T? = null

        override fun scrollToTop() {
            view?.scrollToTop()
        }

        override fun refresh(refreshFinishListener: RefreshFinishListener) {
            // The local copy allows a smart cast, since the property is a mutable var.
            val view = view
            if (view == null) {
                // With no view yet there is nothing to refresh, so the caller is released
                // immediately.
                refreshFinishListener.onFinish()
            } else {
                view.refresh(refreshFinishListener)
            }
        }

        protected fun removeFromParent(view: View?) {
            // Only views attached to a window are removed, and the parent is assumed to be a
            // ViewGroup.
            view
                ?.takeIf { ViewCompat.isAttachedToWindow(it) }
                ?.let {
                    (it.parent as ViewGroup).removeView(it)
                }
        }

        abstract fun createView(): T

        override fun onPause() {
            view?.onPause()
        }

        override fun hide() {
            view?.let {
                // The page gets its onHide callback before it is hidden.
                it.onHide()
                it.hide()
            }
        }

        override fun onDelete() {
            removeFromParent(view)
            view?.onFirstAttach()
        }

        // The page view is created lazily on first show.
        override fun show() {
            // The first call creates the view and stores it; later calls reuse the stored view, so
            // createView runs once per holder.
            val view = this.view ?: createView().also { this.view = it }
            view.onShow()
            view.show()
        }

        override fun onResume() {
            view?.onResume()
        }
    }

    private class AccountPageHolder(
        private val bankCode: String,
        rootView: ViewGroup,
        private val anchorView: View,
        private val reservePlaceForSearchBox: Boolean,
        private val parentDelegate: MvpDelegate<*>,
        private val reselectListener: PageListener
    ) : BasePageHolder<AccountPageView>(rootView) {

        private var tabLayout: TransactionsTabLayout? = null

        /**
         * The tab strip is kept in a field so that hide, show and onDelete can reach it later,
         * because it is a sibling in rootView rather than a child of the page view.
         */
        override fun createView(): AccountPageView {
            val context = rootView.context
            val tabLayout = TransactionsTabLayout.inflate(context)
                .also { this.tabLayout = it }
            val pagerContext = WelreraPagerContext(bankCode)
            val view: AccountPageView = AccountPageView(
                context = context,
                pagerContext = pagerContext,
                reservePlaceForNavBar = true,
                reservePlaceForSearchBox = reservePlaceForSearchBox,
                transactionTabs = tabLayout,
                parentDelegate = parentDelegate
            ).apply {
                setNavigationListener(reselectListener)
            }
            val defaultHeight = context.resources
                .getDimensionPixelSize(DimenRes2.tabLayoutHeight)
            // The tab strip is inserted at index 0 with the tabLayoutHeight dimension and anchored
            // below the shared anchor view.
            rootView.addView(
                tabLayout,
                0,
                CoordinatorLayout.LayoutParams(MATCH_PARENT, defaultHeight)
                    .apply {
                        behavior = BelowAnchorBehavor<View>(
                            context,
                            anchorView
                        )
                    })
            // The page view is also inserted at index 0, so it ends up before the tab strip in
            // child order, and it is anchored below the tab strip.
            rootView.addView(
                view,
                0,
                CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                    .apply {
                        behavior = BelowAnchorBehavor<View>(context, tabLayout)
                    })
            return view
        }

        override fun hide() {
            super.hide()
            // tabLayout is null until createView has run, so before the first show only the base
            // hide has an effect.
            tabLayout
                ?.let { it.hide() }
        }

        override fun onDelete() {
            super.onDelete()
            // The tab strip is a separate child of rootView, so it must be removed on its own.
            removeFromParent(tabLayout)
        }

        override fun show() {
            super.show()
            tabLayout
                ?.let { it.show() }
        }
    }

    private class ExtraPageHolder(
        rootView: ViewGroup,
        private val anchorView: View,
        private val parentDelegate: MvpDelegate<*>
    ) : BasePageHolder<ExtraPageView>(rootView) {

        /**
         * The extra page wraps its content, hangs directly below the anchor view and gets its
         * bottom margin from the extraPageBottomMargin dimension.
         */
        override fun createView(): ExtraPageView {
            val context = rootView.context
            val view = ExtraPageView(context, parentDelegate)
            rootView.addView(
                view,
                0,
                CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    .apply {
                        behavior = BelowAnchorBehavor<View>(
                            context,
                            anchorView
                        )
                        bottomMargin = context.resources
                            .getDimensionPixelOffset(DimenRes2.extraPageBottomMargin)
                    })
            return view
        }
    }
}
