/*
 * Builds the all-transactions presenter for the injection graph. AllTransactionsView hands an
 * instance, carrying its pager context and filter provider, to the application component's plus,
 * and the repository, transaction stream and tracker come from that graph.
 */
package welrera.ru.commonapp.ui.transactionspager.alltransactions

import app.analytics6.CommandListener
import app.injection.account.PagerContext
import app.sytalio.DocumentsProvider
import app.sytalio.SytaLioRepository
import javax.inject.Provider
import app.transactions.TransactionStream

class AllTransactionsPresenterFactory(
        private val pagerContext: PagerContext,
        private val filter: Provider<DocumentsProvider>
) {
    /**
     * The filter Provider is passed through unresolved as originFilter, so the presenter decides
     * when a DocumentsProvider is obtained from it.
     */
    fun createPresenter(
            transactionsListService: SytaLioRepository,
            transactionActionsNotifier: TransactionStream,
            analyticsTracker: CommandListener
    ) = AllTransactionsPresenter(
            transactionsListService = transactionsListService,
            originFilter = filter,
            transactionActionsNotifier = transactionActionsNotifier,
            analyticsTracker = analyticsTracker)
}
