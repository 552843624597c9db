/*
 * Shows a completed payment and lets the user toggle it in favorites or share its printed form. On
 * first attach it loads short transaction info from a mobile URL built from transactionId. It then
 * fills the view and shows or hides the favorites control, and closes the layer if loading fails.
 * The loaded transactionInfo is shared by every later action, so onFavoriteToggle and
 * onShareDalnoMex must only run after the load succeeds. Sharing stores the printed form's url,
 * and the file subscription uses it to pick the matching ready file to show as a PDF.
 */
package welrera.ru.commonapp.ui.newPayment.success

import app.analytics.AddedToFavoriteEvent
import app.analytics.PaymentSharedEvent
import app.analytics6.CommandListener
import app.favorites.FavoritesRepository
import app.files.DownloadFilesInteractor
import app.files.FileReadyEvent
import app.logging.warnThrowableMessage
import app.payment.TransactionsListItemDto
import app.dalnomex.DalnoMexLoader
import app.qr.TransactionRepository
import id.ImportSource
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.bl.transactions.dalnoMex.impl.DalnoMexInfo
import welrera.ru.utils.applyObservableSchedulers
import moxy.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class SuccessPaymentPresenter(
    private val favoriteTransactionsService: FavoritesRepository,
    private val transactionService: TransactionRepository,
    private val dalnoMexInteractor: DalnoMexLoader,
    private val transactionId: String,
    private val filesInteractor: DownloadFilesInteractor,
    private val analyticsTracker: CommandListener
) : BaseMvpPresenter<SuccessPaymentView>() {

    /**
     * Assigned only in the load success handler; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var transactionInfo: ShortTransactionInfo

    /**
     * Assigned in applyDalnoMex; the file filter reads the current value each time an event
     * arrives, so later shares retarget it.
     */
    private var dalnoMexName: String = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val transactionUri = TransactionsListItemDto.mobileTransactionUrl(transactionId, "Acme")

        val transactionSubscription = transactionService
            .loadShortTransactionDataByUri(transactionUri)
            .applyObservableSchedulers()
            .doOnSubscribe { viewState.showLoader("Подождите", "Загружаем информацию по платежу.") }
            .doFinally { viewState.hideLoader() }
            .subscribe({ info ->
                transactionInfo = info
                viewState.fillLayer(transactionInfo)
                // Payments imported through any single-window source get no favorites control at
                // all.
                if (isSingleWindowConfirmed()) {
                    viewState.hideFavorites()
                } else {
                    viewState.showInFavorites(transactionInfo.inFavorites)
                }
            }, {
                // Any load failure closes the screen rather than showing an error.
                viewState.closeLayer()
            })

        // Only file events for the printed form requested by this presenter are handled
        val filesInteractorSubscription = filesInteractor
            .getLatestFile()
            .filter { it.url == dalnoMexName }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it is FileReadyEvent) {
                    // Only ready events open the PDF, titled with the document number of the
                    // loaded transaction.
                    viewState.showPdf(it.file, transactionInfo.docNumber)
                }
            }

        addDestroyableAlt(transactionSubscription)
        addDestroyableAlt(filesInteractorSubscription)
    }

    /**
     * True only when importedFrom equals the name of one of the three single-window ImportSource
     * values; any other value, including null, gives false.
     */
    private fun isSingleWindowConfirmed(): Boolean {
        val importedFrom = transactionInfo.importedFrom
        return importedFrom == ImportSource.SingleWindowAuto.name
                || importedFrom == ImportSource.SingleWindowUser.name
                || importedFrom == ImportSource.SingleWindowAccepted.name
    }

    private fun removeFromFavorites() {
        addDestroyableAlt(
            favoriteTransactionsService
                .removeTransactionFromFavorites(transactionInfo.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only the local flag is updated and the view refreshed; nothing is reloaded
                    // from the server.
                    refreshAfterRemove()
                }, {
                    viewState.showError("Не удалось удалить платёж из избранных")
                })
        )
    }

    private fun addToFavorites() {
        // Name falls back from short obdator name to full name, then to the transaction id,
        // e.g. no obdator data gives the id.
        val favoriteName: String = transactionInfo.obdatorData?.let {
            it.obdatorShortName ?: it.obdatorName
        } ?: transactionInfo.id

        addDestroyableAlt(
            favoriteTransactionsService
                .addTransactionToFavorites(transactionInfo.id, favoriteName)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showFavouriteLoader() }
                .doFinally { viewState.hideFavouriteLoader() }
                .subscribe({
                    // Records the same name that was sent to the repository, so local state
                    // matches what was saved.
                    applyFavoriteRename(favoriteName)
                }, {
                    viewState.showError("Не удалось добавить платёж в избранные")
                })
        )
    }

    private fun refreshAfterRemove() {
        transactionInfo.run {
            inFavorites = false
            viewState.showInFavorites(inFavorites)
        }
    }

    private fun applyFavoriteRename(newName: String) {
        transactionInfo.inFavorites = true
        transactionInfo.favoriteName = newName
        viewState.showInFavorites(transactionInfo.inFavorites)
    }

    private fun applyDalnoMex(info: DalnoMexInfo) {
        dalnoMexName = info.url
        viewState.startService(info)
        viewState.makeToast("Платёж загружается")
    }

    /**
     * Chooses between removing and adding from the locally held flag, and analytics is sent only
     * when adding.
     */
    fun onFavoriteToggle() {
        if (transactionInfo.inFavorites) {
            removeFromFavorites()
        } else {
            analyticsTracker.onCommand(AddedToFavoriteEvent("Success layer"))
            addToFavorites()
        }
    }

    /**
     * Errors are only logged, so the user sees the share loader hide with no message.
     */
    fun onShareDalnoMex() {
        analyticsTracker.onCommand(PaymentSharedEvent("Success layer"))
        addDestroyableAlt(
            dalnoMexInteractor
                .load(transactionInfo.id, false)
                .applyObservableSchedulers()
                .doOnSubscribe { viewState.showShareLoader() }
                .doFinally { viewState.hideShareLoader() }
                .subscribe({ info ->
                    applyDalnoMex(info)
                }, {
                    warnThrowableMessage(it, "ShareTransactionPresenter")
                })
        )
    }

}
