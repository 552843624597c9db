/*
 * Holds the context, pager context and parent delegate shared by every transactions page, and
 * builds each page from them. The adapter's init passes an instance to the application component's
 * plus before injecting itself.
 */
package app.injection.account

import android.content.Context
import app.comet.OperationSource
import bankaccounts.BankAccountsApi
import moxy.MvpDelegate

/**
 * Используется для создания страниц тарнзакций.
 * @see TransactionsPage
 */
class TransactionsPagesFactory(
    private val context: Context,
    private val pagerContext: PagerContext,
    private val parentDelegate: MvpDelegate<*>,
) {
    fun createAllTransactionsPage() = AllTransactionsPage(
        context = context,
        pagerContext = pagerContext,
        parentDelegate = parentDelegate
    )

    /**
     * Each call returns a new page. The services come from the caller rather than the factory, and
     * the scheduled variant below takes the same pair.
     */
    fun createOnPayTransactionsPage(
        bankAccountsService: BankAccountsApi,
        cometService: OperationSource,
    ) = OnPayTransactionsPage(
        context = context,
        pagerContext = pagerContext,
        bankAccountsService = bankAccountsService,
        cometService = cometService,
        parentDelegate = parentDelegate
    )

    fun createScheduledTransactionsPage(
        bankAccountsService: BankAccountsApi,
        cometService: OperationSource,
    ) = ScheduledTransactionsPage(
        context = context,
        pagerContext = pagerContext,
        bankAccountsService = bankAccountsService,
        cometService = cometService,
        parentDelegate = parentDelegate
    )
}
