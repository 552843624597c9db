/*
 * Creates a new OnPayTransactionsPresenter on every call. It passes the account state, transaction
 * stream, multiple-signing service, company debts state and operation source straight through.
 */
package welrera.ru.commonapp.ui.transactionspager.onpaytransactions

import app.injection.account.PagerContext
import app.comet.OperationSource
import app.company.CompanyDebtsState
import welrera.ru.commonapp.logic.AccountState
import app.transactions.MultipleTransactionSigner
import app.transactions.TransactionStream

class OnPayTransactionsPresenterFactory(
        private val pagerContext: PagerContext
) {

    fun create(
            accountContext: AccountState,
            transactionActionsNotifier: TransactionStream,
            transactionsMutlipleSignActionService: MultipleTransactionSigner,
            companyDebtsService: CompanyDebtsState,
            cometService: OperationSource
    ): OnPayTransactionsPresenter {
        // The arguments are positional. If the presenter's constructor changes its parameter
        // order, this call has to change with it.
        return OnPayTransactionsPresenter(
                accountContext,
                transactionActionsNotifier,
                transactionsMutlipleSignActionService,
                companyDebtsService,
                cometService
        )
    }
}
