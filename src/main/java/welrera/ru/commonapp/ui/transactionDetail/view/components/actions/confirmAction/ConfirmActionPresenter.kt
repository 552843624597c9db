/*
 * Sends a confirmation request for one transaction and reports the outcome to the view. The view
 * calls confirmTransaction when it is clicked. The inProgress flag makes the calls run one at a
 * time. The repository result is moved to the main thread and then goes to exactly one of
 * showSuccess or onError. The subscription is handed to addDestroyableAlt, whose handling of it is
 * not visible here.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction

import app.payments2.TransactionType

import app.qr.TransactionRepository

import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo

import moxy.InjectViewState

import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class ConfirmActionPresenter(
    private val transactionsService: TransactionRepository,
) : BaseMvpPresenter<ConfirmActionMvpView>() {

    // Set while a confirmation request is running, so repeated taps are ignored
    private var inProgress = false

    fun confirmTransaction(transaction: ShortTransactionInfo) {
        // A second click during a running request returns here. Only the subscribe callbacks clear
        // the flag, so a request that never finishes leaves the button inert.
        if (inProgress) return
        inProgress = true
        addDestroyableAlt(
            transactionsService.confirmTransaction(transaction).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    inProgress = false
                    // The message depends on paymentType. TransferBetweenOwnAccounts gets the
                    // transfer wording and every other type gets the payment wording. The emitted
                    // value is ignored.
                    viewState.showSuccess(
                        if (TransactionType.TransferBetweenOwnAccounts == transaction.paymentType) {
                            "Подтвержден перевод между счетами"
                        } else {
                            "Подтвержден платёж"
                        }
                    )
                },
                    {
                        // The flag is cleared before reporting, so the user can retry after an
                        // error.
                        inProgress = false
                        viewState.onError(it)
                    })
        )
    }
}
