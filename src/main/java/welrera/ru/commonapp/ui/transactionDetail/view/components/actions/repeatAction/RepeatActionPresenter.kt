/*
 * Loads a full transaction by URI when the user asks to repeat it, and reports the repeat to
 * analytics. repeatTransaction returns early while the loading flag is set. Otherwise it shows the
 * loader on subscribe, and on either outcome hides the loader and clears the flag. On success it
 * hands the TransactionInfo to the view, which in turn calls trackRepeat.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction

import app.analytics6.CommandListener
import logging.errorThrowable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.qr.TransactionRepository

import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.bl.transactions.dataModel.TransactionInfo
import welrera.ru.utils.BankAccountValidator2

import app.payment.analytics.OpenedPaymentEvent

import moxy.InjectViewState

@InjectViewState
class RepeatActionPresenter(
    private val transactionsService: TransactionRepository,
    private val analyticsTracker: CommandListener
) : BaseMvpPresenter<RepeatActionMvpView>() {

    // Set while a transaction is being loaded, so repeated clicks are ignored
    private var loading: Boolean = false

    fun repeatTransaction(transactionUri: String) {
        if (loading) {
            return
        }

        loading = true
        // The subscription is registered through addDetachable, and results are observed on the
        // Android main thread, where the view state commands run.
        addDetachable(transactionsService.loadTransactionByUri(transactionUri)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoader() }
            .subscribe({ transactionInfo ->
                viewState.hideLoader()
                viewState.onTransactionLoaded(transactionInfo)
                loading = false

            }, { e ->
                viewState.hideLoader()
                // On failure the flag is cleared so a later click can retry, and the error is only
                // logged; the view receives nothing except hideLoader.
                loading = false
                errorThrowable(e)
            })
        )
    }

    /**
     * Builds an OpenedPaymentEvent with source REPEAT, the loaded payment type's value, and
     * whether BankAccountValidator2 treats the short transaction's bankAccountId as a personal
     * account.
     */
    fun trackRepeat(transactionInfo: TransactionInfo, transaction: ShortTransactionInfo) {
        analyticsTracker.onCommand(
            OpenedPaymentEvent(
                OpenedPaymentEvent.PaymentOpenSource.REPEAT,
                transactionInfo.paymentType.value,
                BankAccountValidator2.isPersonalAccount(transaction.bankAccountId)
            )
        )
    }
}
