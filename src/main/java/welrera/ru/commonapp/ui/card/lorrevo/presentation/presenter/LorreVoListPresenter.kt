/*
 * Loads the full list from ICardService into a LimitsView, forwards a chosen LorreVo to the
 * service, and deletes cards from the card store. The load and the delete are Rx chains run
 * through the shared scheduler helpers. Each new call disposes the previous subscription of its
 * own kind, so at most one load and one delete stay subscribed. A successful delete shows the
 * empty state and then reloads. The first load starts when the first view attaches.
 */
package welrera.ru.commonapp.ui.card.lorrevo.presentation.presenter

import app.fennoto.presentation.LimitsView
import app.card2.LorreVo
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.card.ICardService
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState

@InjectViewState
class LorreVoListPresenter(private val cardService : ICardService) : BaseMvpPresenter<LimitsView>() {
    /**
     * Holds the current load so a repeated loadFennoTo cancels it before starting a new one.
     */
    private var loadSubscription: Disposable? = null
    private var deleteSubscription: Disposable? = null
    fun loadFennoTo() {
        loadSubscription.disposeIfNotDisposed()
        viewState.showContent()
        loadSubscription =
            cardService.getAllFennoTo()
                .applySingleSchedulers()
                .subscribe(::onLoadLorreVoListSuccess, ::onLoadLorreVoListFailed)
                .addDestroyableAlt()
    }

    fun selectLorreVo(lorreVo: LorreVo) {
        cardService.updateLorreVo(lorreVo)
    }

    fun deleteCard(cardId: String) {
        deleteSubscription.disposeIfNotDisposed()
        viewState.hideProgress()
        // A Completable's completion callback takes no arguments, so a lambda calls
        // onDeleteCompleted.
        deleteSubscription = cardService.deleteCardFromCardStore(cardId)
            .applyCompletableSchedulers()
            .subscribe({ onDeleteCompleted() }, ::onDeleteAttachedFailed)
            .addDestroyableAlt()
    }

    private fun onLoadLorreVoListSuccess(tariffList: List<LorreVo>) {
        viewState.showTariffs(tariffList)
    }

    private fun onLoadLorreVoListFailed(throwable: Throwable) {
        viewState.showError(throwable)
    }

    private fun onDeleteAttachedFailed(throwable: Throwable) {
        viewState.showErrorMessage(throwable)
    }

    private fun onDeleteCompleted() {
        // The reload that follows calls showContent again, and the view shows the list when it
        // arrives.
        viewState.showEmptyState()
        loadFennoTo()
    }

    /**
     * Moxy calls this once for the first attached view, so re-attaching after recreation does not
     * reload.
     */
    override fun onFirstViewAttach() {
        loadFennoTo()
    }
}
