/*
 * Keeps a transaction's favorite flag and lets the user flip it. The view hands over its
 * transaction, and each attach shows the current flag. A tap adds or removes the favorite through
 * the repository. Results come back on the main thread, where the shared transaction is updated
 * and the view redrawn. Failures go to the view's onError.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction

import app.analytics.AddedToFavoriteEvent
import app.favorites.FavoritesRepository
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import moxy.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import app.analytics6.CommandListener

@InjectViewState
class StarActionPresenter(
    private val transactionsService: FavoritesRepository,
    private val analyticsTracker: CommandListener
) : BaseMvpPresenter<StarActionViewContract>() {

    private lateinit var transaction: ShortTransactionInfo

    fun setTransaction(transaction: ShortTransactionInfo) {
        this.transaction = transaction
    }

    /**
     * This must run after setTransaction, or the lateinit read throws. The view is called directly
     * because SkipStrategy keeps no command to replay on a new attach.
     */
    override fun attachView(view: StarActionViewContract) {
        super.attachView(view)
        view.showFavoriteState(transaction.inFavorites)
    }

    fun toggleFavorite() {
        if (transaction.inFavorites) {
            removeFromFavorites()
        } else {
            // The analytics event is sent before the request, so it fires even if adding fails.
            // Removal sends no event.
            analyticsTracker.onCommand(AddedToFavoriteEvent("Payment"))
            addToFavorites()
        }
    }

    private fun addToFavorites() {
        // Obdator short name, else its full name, else its INN, else the transaction id
        val name = transaction.obdatorData?.let { cr ->
            cr.obdatorShortName ?: cr.obdatorName
        } ?: transaction.obdatorData?.obdatorInn ?: transaction.id

        // The result is observed on the main thread because the callbacks change the transaction
        // and the view.
        addDestroyableAlt(
            transactionsService.addTransactionToFavorites(transaction.id, name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onAddedToFavorites(name) }, { viewState.onError(it) })
        )
    }

    private fun onAddedToFavorites(newName: String) {
        // This changes the shared transaction object, so the next toggle takes the opposite
        // branch.
        transaction.inFavorites = true
        transaction.favoriteName = newName
        viewState.showFavoriteState(transaction.inFavorites)
    }

    private fun removeFromFavorites() {
        addDestroyableAlt(
            transactionsService.removeTransactionFromFavorites(transaction.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onRemovedFromFavorites() }, { viewState.onError(it) })
        )
    }

    private fun onRemovedFromFavorites() {
        transaction.inFavorites = false
        viewState.showFavoriteState(transaction.inFavorites)
    }
}
