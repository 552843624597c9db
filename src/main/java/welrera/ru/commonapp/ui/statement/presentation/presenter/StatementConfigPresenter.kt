/*
 * Loads the current statement filter once, when the first view attaches, and passes it to the view
 * as a dialog, or passes the error if loading fails; the subscription is kept in loadDisposable
 * and registered through addDestroyableAlt.
 */
package welrera.ru.commonapp.ui.statement.presentation.presenter

import io.reactivex.disposables.Disposable
import app.filter.view.MassTransferView
import app.statements.StatementFilter
import app.statements.StatementsManager
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState

@InjectViewState
class StatementConfigPresenter(
    private val statementsInteractor: StatementsManager
) : BaseMvpPresenter<MassTransferView>() {
    private var loadDisposable: Disposable? = null

    private fun onLoadSuccess(state: StatementFilter) {
        viewState.showMassTransferDialog(state)
    }

    private fun onLoadFailed(e: Throwable) {
        viewState.showMassTransferError(e)
    }

    override fun onFirstViewAttach() {
        // The view gets showMassTransferDone before the filter request starts, so this call
        // happens even if the load later fails.
        viewState.showMassTransferDone()
        loadDisposable.disposeIfNotDisposed()
        val observable = statementsInteractor.getCurrentFilter().applySingleSchedulers()
        loadDisposable = addDestroyableAlt(
            observable.subscribe(::onLoadSuccess, ::onLoadFailed)
        )
    }
}
