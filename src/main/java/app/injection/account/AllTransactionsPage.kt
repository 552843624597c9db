/*
 * Supplies the all-transactions tab of the pager. At construction it reads the title string and
 * builds one AllTransactionsView, filtered by TransactionsFilterFactory's allTransactionsFilter
 * for the given pager context. Every later call returns those same instances. Loading and refresh
 * go straight to the view, and the tab keeps its default look.
 */
package app.injection.account

import android.content.Context
import android.content.res.ColorStateList
import app.resources.AppResources
import com.google.android.material.tabs.TabLayout
import io.reactivex.Completable
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsView
import welrera.ru.commonapp.ui.transactionspager.shared.TransactionsFilterFactory
import moxy.MvpDelegate

class AllTransactionsPage(
    context: Context,
    pagerContext: PagerContext,
    parentDelegate: MvpDelegate<*>,
) : TransactionsPage {

    private val title = context.getString(AppResources.allTransactionsTitle)
    private val view = AllTransactionsView(
        context,
        pagerContext,
        TransactionsFilterFactory(pagerContext).allTransactionsFilter(),
        parentDelegate
    )

    override fun getView(): AllTransactionsView {
        return view
    }

    override fun getTitle(): String {
        return title
    }

    override fun customizeTab(tab: TabLayout.Tab, textColors: ColorStateList?) {
        /* no op here. Title is defined in strings.xml */
    }

    override fun loadTransactions(showLoader: Boolean): Completable {
        return view.createLoaderObservable(showLoader)
    }

    override fun refresh() {
        // Refresh reuses the view's onFirstAttach entry rather than a separate reload call.
        view.onFirstAttach()
    }
}
