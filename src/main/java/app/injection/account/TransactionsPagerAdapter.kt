/*
 * Backs a ViewPager with three fixed pages (all, on-pay and scheduled transactions) that are
 * injected once and kept for the adapter's life. The pager asks for views to be added to and
 * removed from the container, but the page objects and their views persist, so they can be
 * re-added. Loading and refreshing fan out over all pages in that order.
 */
package app.injection.account

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import io.reactivex.Completable
import javax.inject.Inject
import welrera.ru.commonapp.app.CommonApplication
import moxy.MvpDelegate

/**
 * @see [TransactionsPage]
 */
class TransactionsPagerAdapter(
    context: Context,
    pagerContext: PagerContext,
    parentDelegate: MvpDelegate<*>,
) : PagerAdapter() {
    /**
     * This init block must stay above the pages property. Kotlin runs initializers in declaration
     * order, and building the list before injection would read unset lateinit fields and throw.
     */
    init {
        CommonApplication.getComponent()
            .plus(
                TransactionsPagesFactory(
                    context = context,
                    pagerContext = pagerContext,
                    parentDelegate = parentDelegate
                )
            )
            .inject(this)
    }

    @field:Inject
    lateinit var allTransactionsPage: AllTransactionsPage

    @field:Inject
    lateinit var onPayTransactionsPage: OnPayTransactionsPage

    @field:Inject
    lateinit var scheduledTransactionsPage: ScheduledTransactionsPage

    private val pages: List<TransactionsPage> = listOf(
        allTransactionsPage,
        onPayTransactionsPage,
        scheduledTransactionsPage
    )

    fun isOnPayPage(position: Int): Boolean {
        return pages[position] is OnPayTransactionsPage
    }

    fun isScheduledPage(position: Int): Boolean {
        return pages[position] is ScheduledTransactionsPage
    }

    fun loadTransactions(showLoader: Boolean): Completable {
        val completables =
            pages.map { it.loadTransactions(showLoader = showLoader) }
        // concat subscribes to the page loads one after another; if one fails, the later ones are
        // not subscribed and the error is passed on.
        return Completable.concat(completables)
    }

    override fun getCount() = pages.size

    override fun getPageTitle(position: Int) = pages[position].getTitle()

    fun customizeTabs(tabLayout: TabLayout) {
        for (i in 0..tabLayout.tabCount) {
            // Tabs are matched to pages by index, so tab i must belong to page i.
            tabLayout.getTabAt(i)?.let { tab ->
                pages[i].customizeTab(tab, tabLayout.tabTextColors)
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = (`object` as TransactionsPage).getView()
        container.removeView(view)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        container.addView(page.getView())
        // The page itself is the key object, which destroyItem, isViewFromObject and
        // setPrimaryItem cast back to TransactionsPage.
        return page
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == (`object` as TransactionsPage).getView()
    }

    fun refreshAll() {
        pages.forEach { it.refresh() }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = (`object` as TransactionsPage).getView()
        if (!ViewCompat.isAttachedToWindow(view)) {
            container.addView(view)
        }
    }
}
