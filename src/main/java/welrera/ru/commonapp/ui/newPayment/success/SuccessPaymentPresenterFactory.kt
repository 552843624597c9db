/*
 * Binds a transaction id once, at construction, and builds a SuccessPaymentPresenter from that id
 * plus the services passed to each createPresenter call.
 */
package welrera.ru.commonapp.ui.newPayment.success

import app.analytics6.CommandListener
import app.favorites.FavoritesRepository
import app.files.DownloadFilesInteractor
import app.dalnomex.DalnoMexLoader
import app.qr.TransactionRepository

class SuccessPaymentPresenterFactory(
        private val transactionId: String
) {

    fun createPresenter(
            favoriteTransactionsService: FavoritesRepository,
            transactionService: TransactionRepository,
            dalnoMexInteractor: DalnoMexLoader,
            filesInteractor: DownloadFilesInteractor,
            analyticsTracker: CommandListener
    ): SuccessPaymentPresenter {
        // The transaction id goes fourth, between the DalnoMex loader and the files interactor,
        // matching the presenter's constructor order; moving it would change which argument fills
        // that position.
        return SuccessPaymentPresenter(
                favoriteTransactionsService,
                transactionService,
                dalnoMexInteractor,
                transactionId,
                filesInteractor,
                analyticsTracker
        )
    }
}
