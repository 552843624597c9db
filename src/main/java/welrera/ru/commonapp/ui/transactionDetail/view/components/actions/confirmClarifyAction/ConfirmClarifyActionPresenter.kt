/*
 * Confirms a transaction and tells the view whether it worked. Unlike the plain confirm presenter,
 * it reads the repository's Boolean result and may update the transaction's status. Calls are
 * serialized by inProgress. The result is observed on the main thread and ends in exactly one of
 * showSuccess or onError.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmClarifyAction

import app.payments2.TransactionType

import app.qr.TransactionRepository

import documents.status.DocumentStatus

import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction.ConfirmActionMvpView

import moxy.InjectViewState

import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class ConfirmClarifyActionPresenter(
    private val transactionsService: TransactionRepository,
) : BaseMvpPresenter<ConfirmActionMvpView>() {

    // Set while a confirmation request is running, so repeated taps are ignored
    private var inProgress = false

    fun confirmTransaction(transaction: ShortTransactionInfo) {
        // Repeated clicks during a pending request are dropped here. Only the two callbacks reset
        // the flag.
        if (inProgress) return
        inProgress = true
        addDestroyableAlt(
            transactionsService.confirmTransaction(transaction).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    inProgress = false
                    // TransferBetweenOwnAccounts gets the transfer wording. All other payment
                    // types get the clarification-confirmed wording.
                    val text = if (TransactionType.TransferBetweenOwnAccounts == transaction.paymentType) {
                        "Подтвержден перевод между счетами"
                    } else {
                        "Подтверждено уточнение платежа"
                    }
                    // Only when the repository emits true does the status on the passed
                    // ShortTransactionInfo change to SendToBank. It changes in place before the
                    // view is told. On false the status stays as it was, yet the success message
                    // is still shown.
                    if (it) {
                        transaction.status = DocumentStatus.SendToBank
                    }
                    viewState.showSuccess(text)
                },
                    {
                        // Resetting first lets the user retry after the window shows the error.
                        inProgress = false
                        viewState.onError(it)
                    })
        )
    }
}
