/*
 * Supplies the scheduled tab of the pager. At construction it reads the title and builds one
 * EmptyTransactionsView driven by the factory's paymentFilter for the pager context. The bank
 * accounts and operation source services serve only the tab badge. Loading and refresh delegate to
 * that single view, so repeated calls act on the same instance.
 */
package app.injection.account

import android.content.Context
import android.content.res.ColorStateList
import app.comet.OperationSource
import app.resources.AppResources
import bankaccounts.BankAccountsApi
import com.google.android.material.tabs.TabLayout
import io.reactivex.Completable
import welrera.ru.commonapp.ui.transactionspager.shared.TransactionBadgeView
import welrera.ru.commonapp.ui.transactionspager.shared.TransactionsBadgeProvider
import welrera.ru.commonapp.ui.transactionspager.shared.TransactionsFilterFactory
import moxy.MvpDelegate
import transactions.list.EmptyTransactionsView

class ScheduledTransactionsPage(
    private val context: Context,
    private val pagerContext: PagerContext,
    private val bankAccountsService: BankAccountsApi,
    private val cometService: OperationSource,
    parentDelegate: MvpDelegate<*>,
) : TransactionsPage {

    private val title = context.getString(AppResources.scheduledTransactionsTitle)
    /**
     * Each page builds its own view here, so two pages never share one.
     */
    private val view = EmptyTransactionsView(
        context,
        pagerContext,
        TransactionsFilterFactory(pagerContext).paymentFilter(),
        parentDelegate
    )

    override fun getView(): EmptyTransactionsView {
        return view
    }

    override fun getTitle(): String {
        return title
    }

    /**
     * Replaces the tab's content with a badge view whose count comes from obdatorBadgeCount.
     */
    override fun customizeTab(tab: TabLayout.Tab, textColors: ColorStateList?) {
        tab.customView = TransactionBadgeView(
            context,
            TransactionsBadgeProvider(
                pagerContext,
                bankAccountsService,
                cometService
            ).obdatorBadgeCount()
        ).also {
            // Passes the tab layout's text colors, which may be null, so the badge text follows
            // the tab's colors.
            it.setBadgeTextColor(textColors)
        }
    }

    override fun loadTransactions(showLoader: Boolean): Completable {
        return view.createLoaderObservable(showLoader)
    }

    /**
     * Like the other pages, refresh reruns the view's onFirstAttach.
     */
    override fun refresh() {
        view.onFirstAttach()
    }
}
