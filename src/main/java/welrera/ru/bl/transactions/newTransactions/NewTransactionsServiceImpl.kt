/*
 * Wraps the transactions API, turning raw responses into domain lists and models through the small
 * mapper objects. A save is a request followed by a race. The comet actions service is asked to
 * observe the transaction id from the response, and at the same time a timed lookup fetches that
 * transaction by id and retries while it answers 404. Whichever source signals first becomes the
 * save result.
 */
package welrera.ru.bl.transactions.newTransactions

import app.payment.ActionResultDto
import app.payment.FilterDTO
import app.payment.SortDirection
import app.payment.TransactionInfoDto
import app.payment.TransactionRequest
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import welrera.ru.bl.transactions.actions.internal.CometTransactionActions
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel
import welrera.ru.bl.transactions.dataModel.NewTransactionsList
import welrera.ru.repository.newTransactions.INewTransactionsApi

class NewTransactionsServiceImpl(
    transactionApi: INewTransactionsApi,
    transactionActionsResultCometService: CometTransactionActions,
) : INewTransactionsService {

    private val api = transactionApi
    private val actionsResultService = transactionActionsResultCometService

    companion object {
        /**
         * Wait before each lookup attempt in fetchTransactionAfterDelay; a retry runs the timer
         * again, so every attempt waits the full 3 s.
         */
        private const val FIND_CREATED_TRANSACTION_DELAY = 3000L //ms
    }

    override fun getFavorites(
        orderDirection: SortDirection?,
        pageSize: Int?,
        filterByPaymentsTypes: List<String>?,
    ): Single<NewTransactionsList> {

        // Builds query keys in bracket form, for example DESC, 15 and ["a","b"] give
        // OrderBy[date], PageSize=15, FilterBy[PaymentType][0]=a and [1]=b. An empty list adds no
        // filter keys.
        val params = HashMap<String, String>()

        if (orderDirection != null) {
            params["OrderBy[date]"] = orderDirection.getValue()
        }
        if (pageSize != null) {
            params["PageSize"] = pageSize.toString()
        }
        if (filterByPaymentsTypes != null) {
            filterByPaymentsTypes.forEachIndexed { index, s ->
                params["FilterBy[PaymentType][$index]"] = s
            }
        }
        return api.getFavorites(params)
            .map(FavoritesPageMapper)
    }

    override fun saveTransaction(
        transactionId: String?,
        transactionRequest: TransactionRequest,
    ): Single<ActionResultDto> {
        // isNullOrEmpty routes both null and "" to creation, and only a non-empty id reaches
        // editTransaction.
        return if (transactionId.isNullOrEmpty()) {
            createTransaction(transactionRequest)
        } else {
            editTransaction(transactionId, transactionRequest)
        }
    }

    override fun getFilteredTransactions(filter: FilterDTO): Single<NewTransactionsList> {
        return api.getFilteredTransactions(filter).map(FilteredPageMapper)
    }

    override fun getNextTransactions(next: String): Single<NewTransactionsList> {
        return api.getNextTransactions(next)
            .map(NextPageMapper)
    }

    override fun getTransaction(transactionId: String): Single<NewTransactionUiModel> {
        return api.getTransaction(transactionId)
            .map((TransactionSingleMapper))
    }

    override fun getTransactionOld(transactionId: String): Single<TransactionInfoDto> {
        return api.getTransactionOld(transactionId)
    }


    fun createTransaction(transactionRequest: TransactionRequest): Single<ActionResultDto> {
        // The race starts only after the create call succeeds; if that call fails, its error is
        // the result and nothing is observed.
        return api.createTransaction(transactionRequest).flatMap {
            // ambArray subscribes to both sources and disposes the slower one. An error that
            // arrives first also wins, so a failing observer can end the save even if the lookup
            // would have succeeded.
            Single.ambArray(
                actionsResultService.observeTransaction(it.id.orEmpty()),
                fetchTransactionAfterDelay(it.id.orEmpty())
            )
        }
    }

    override fun prepareTransactionToEdit(transactionId: String): Completable {
        return api.prepareTransactionToEdit(transactionId)
    }

    fun editTransaction(
        transactionId: String,
        transactionRequest: TransactionRequest,
    ): Single<ActionResultDto> {

        // TransactionIdSetter stamps the id from the path onto the response before the same race
        // as in createTransaction.
        return api.editTransaction(transactionId, transactionRequest)
            .map(TransactionIdSetter(transactionId))
            .flatMap {
                Single.ambArray(
                    actionsResultService.observeTransaction(it.id.orEmpty()),
                    fetchTransactionAfterDelay(it.id.orEmpty())
                )
            }
    }

    // Loads the transaction after a delay, retrying while the API answers 404
    private fun fetchTransactionAfterDelay(transactionId: String): Single<ActionResultDto> {
        // Retrying resubscribes to the whole chain, timer included, so two 404 answers followed by
        // a success give a result no earlier than 9 s. Any other error ends the lookup.
        return Single.timer(FIND_CREATED_TRANSACTION_DELAY, TimeUnit.MILLISECONDS)
            .flatMap { getTransaction(transactionId) }
            .retry(NotFoundPredicate)
            .map(TransactionToCreateResult)
    }
}
