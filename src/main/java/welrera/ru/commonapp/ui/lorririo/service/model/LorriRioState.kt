/*
 * States a screen observes for agents, the first page of transactions and later pages; only
 * ShowAgents, ShowTransactions and MoreTransactionsLoadSuccess carry data.
 */
package welrera.ru.commonapp.ui.lorririo.service.model

import lorririo.Agent
import lorririo.Transaction2

sealed class LorriRioState {
    object AgentsLoading : LorriRioState()
    object AgentsError : LorriRioState()
    object MoreTransactionsLoading : LorriRioState()
    object TransactionsLoading : LorriRioState()
    object TransactionsError : LorriRioState()
    object MoreTransactionsLoadError : LorriRioState()
    /**
     * The view model passes its whole accumulated list here, not only the new page.
     */
    data class MoreTransactionsLoadSuccess(val transactions : List<Transaction2>) : LorriRioState()
    data class ShowAgents(val agents: List<Agent>) : LorriRioState()
    object TransactionsEmpty : LorriRioState()
    data class ShowTransactions(val transactions: List<Transaction2>) : LorriRioState()
}
