/*
 * Runs transaction deletion for the delete action. A click logs a DeletedEvent and asks the view
 * for confirmation. A confirmed deletion calls the deleter with the transaction id, then reports
 * close2 on success or onError on failure, on the main thread.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.deleteAction

import app.analytics6.CommandListener
import app.events.payment.DeletedEvent
import app.transactions.TransactionDeleter
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import moxy.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class DeleteActionPresenter constructor(
    private val transactionsDeleteActionService: TransactionDeleter,
    private val analyticsTracker: CommandListener
) : BaseMvpPresenter<DeleteActionMvpView>() {

    /**
     * True from the start of deleteTransaction until its result arrives, success or failure. While
     * it is true, clicks are ignored: no analytics event and no dialog.
     */
    private var deleting = false

    fun onDeleteClicked() {
        if (deleting) {
            return
        }

        analyticsTracker.onCommand(DeletedEvent())
        viewState.showConfirmDialog()
    }

    fun deleteTransaction(transaction: ShortTransactionInfo) {
        deleting = true
        // Results are switched to the main thread because both outcomes drive view commands that
        // touch the window.
        addDestroyableAlt(
            transactionsDeleteActionService.deleteTransaction(transaction.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    deleting = false
                    viewState.close2()
                }, {
                    deleting = false
                    viewState.onError(it)
                })
        )
    }

}
