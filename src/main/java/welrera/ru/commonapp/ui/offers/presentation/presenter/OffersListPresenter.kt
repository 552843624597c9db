/*
 * Keeps the offers list in sync with the cashback store. It loads once on first attach and again
 * on every change the store reports. Each load cancels the previous one and shows the empty state,
 * then shows the items or a load error.
 */
package welrera.ru.commonapp.ui.offers.presentation.presenter

import app.view.offers.ListView
import cashback.CashbackStore
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import offer.Offer

@InjectViewState
class OffersListPresenter constructor(
    private val offersInteractor: CashbackStore
) : BaseMvpPresenter<ListView>() {

    private var loadDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        // The change subscription is set up once per presenter, so later view reattachments do not
        // add duplicate listeners.
        offersInteractor.subscribeToChanges {
            loadOffers()
        }.addDestroyableAlt()
        loadOffers()
    }

    private fun onLoadSuccess(offers: List<Offer>) {
        viewState.showItems(offers)
    }

    private fun onLoadFailed(throwable: Throwable) {
        viewState.showLoadError(throwable)
    }

    fun loadOffers() {
        // Cancelling the previous load means only the latest result reaches the view when changes
        // arrive in quick succession.
        loadDisposable.disposeIfNotDisposed()
        viewState.showEmptyState()

        loadDisposable = offersInteractor.offers()
            .applySingleSchedulers()
            .subscribe(
                ::onLoadSuccess,
                ::onLoadFailed
            )
            .addDestroyableAlt()
    }
}
