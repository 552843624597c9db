/*
 * Asks the cashback store to connect the bonus. While the request runs the view is empty, then it
 * shows content on success or the error on failure. On success the presenter also posts a
 * CashbackChangeEvent to the same store. Only the most recent request stays subscribed.
 */
package welrera.ru.commonapp.ui.offers.presentation.presenter

import app.view.offers.ErrorStateView
import cashback.CashbackStore
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import response.CashbackChangeEvent

@InjectViewState
class MasterCardBusinessBonusPresenter constructor(
    private val offersInteractor: CashbackStore
) : BaseMvpPresenter<ErrorStateView>() {

    private var connectionDisposable: Disposable? = null

    /**
     * The returned string is ignored; reaching this callback is enough.
     */
    private fun onRequestConnectionSuccess(result: String) {
        viewState.showContent()
        offersInteractor.postChange(CashbackChangeEvent())
    }

    private fun onRequestConnectionFailed(throwable: Throwable) {
        viewState.showError(throwable)
    }

    fun requestConnection() {
        // Dropping the earlier subscription first means repeated taps cannot let an older response
        // overwrite the view after a newer request.
        connectionDisposable.disposeIfNotDisposed()
        viewState.showEmpty()

        connectionDisposable = offersInteractor.requestConnectingMasterCardBusinessBonus()
            .applySingleSchedulers()
            .subscribe(
                ::onRequestConnectionSuccess,
                ::onRequestConnectionFailed
            )
            .addDestroyableAlt()
    }
}
