package welrera.ru.commonapp.ui.main.page.account

import app.comet.OperationSource
import app.comet.PlainRequest
import io.reactivex.Scheduler
import logging.errorThrowableMessage
import welrera.ru.baseComponent.BaseMvpPresenter
import moxy.InjectViewState

@InjectViewState
class AccountPresenter(
        private val cometService: OperationSource,
        private val mainThreadScheduler: Scheduler
) : BaseMvpPresenter<AccountView>() {

    /**
     * Kept in the presenter rather than the view, so the selection outlives a recreated view. Only
     * the position is kept: a tab belongs to the tab layout that made it.
     */
    var selectedTabPosition: Int? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only PlainRequest events count as an account change. After an error, the subscription
        // ends and no further changes are delivered.
        cometService.activeOperations
                .filter { it is PlainRequest }
                .observeOn(mainThreadScheduler)
                .subscribe({
                    viewState.onAccountsChanged()
                }, {
                    errorThrowableMessage(it, "AccountPresenter cometService.asObservable failed")
                })
                .addDestroyableAlt()
    }
}
