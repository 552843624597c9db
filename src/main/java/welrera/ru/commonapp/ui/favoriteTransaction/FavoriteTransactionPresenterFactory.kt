/*
 * Builds the AllTransactionsPresenter used for favorites. It adapts FavoritesRepository to the
 * SytaLioRepository interface that the presenter pages through, and it supplies the first-page
 * filter. The fragment hands an instance to its injection subcomponent, and createPresenter then
 * receives the repository, the transaction stream and the analytics listener.
 */
package welrera.ru.commonapp.ui.favoriteTransaction

import app.favorites.FavoritesRepository
import javax.inject.Provider
import io.reactivex.Single
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenter
import app.injection.account.PagerContext
import app.payment.FilterDTO
import app.sytalio.DocumentsProvider
import app.sytalio.SytaLioRepository
import app.sytalio.TransactionsListPage as TransactionListItem
import app.analytics6.CommandListener
import app.transactions.TransactionStream

class FavoriteTransactionPresenterFactory(private val pagerContext: PagerContext) {

    private val firstPageRequestProvider: Provider<DocumentsProvider> =
        Provider {
            object : DocumentsProvider {
                /**
                 * Each read builds a new filter with the bank code current at that moment, and the
                 * page size stays fixed at 50.
                 */
                override val documents: FilterDTO get() {
                    return FilterDTO(
                        pageSize = 50,
                        bankCode = pagerContext.getBankCode()
                    )
                }
            }
        }

    private fun createPageLoader(favoriteTransactionsService: FavoritesRepository): SytaLioRepository {
        return object : SytaLioRepository {

            /**
             * Each later page is fetched with the id taken from the previous page.
             */
            override fun loadNextPage(nextPageId: String): Single<TransactionListItem> {
                return favoriteTransactionsService.loadNextFavorites(nextPageId)
            }

            /**
             * The filter argument is ignored, so the first page always comes from the repository's
             * plain favorites call.
             */
            override fun searchDocuments(filter: DocumentsProvider): Single<TransactionListItem> {
                return favoriteTransactionsService.getFavorites()
            }
        }
    }

    fun createPresenter(
        favoriteTransactionsService: FavoritesRepository,
        transactionActionsNotifier: TransactionStream,
        analyticsTracker: CommandListener
    ): AllTransactionsPresenter {
        return AllTransactionsPresenter(
            transactionsListService = createPageLoader(favoriteTransactionsService),
            originFilter = firstPageRequestProvider,
            transactionActionsNotifier = transactionActionsNotifier,
            analyticsTracker = analyticsTracker
        )
    }
}
