/*
 * Decides at creation whether the view offers the urgent-payment option. For an InSigning
 * transaction it asks the repository for extra services; for any other state it hides the option
 * at once. The request runs with schedulers applied, and its disposable is registered with the
 * base presenter. A PAID_PAYMENTS entry in the result shows the option with its hint and a
 * commission label; a result without one, or any error, hides it.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.general

import documents.status.DocumentStatus
import logging.debugThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ExtraServiceName
import welrera.ru.bl.transactions.dataModel.TransactionExtraServiceInfo
import welrera.ru.utils.applySingleSchedulers
import moxy.InjectViewState
import app.qr.TransactionRepository

@InjectViewState
class DetailGeneralTransactionPresenter(
    private val transaction: TransactionViewModel,
    private val transactionService: TransactionRepository
) : BaseMvpPresenter<DetailGeneralView>() {

    init {
        if (transaction.state == DocumentStatus.InSigning) {
            loadExtraServices()
        } else {
            viewState.setUrgentPaymentAvailable(false)
        }
    }

    private fun loadExtraServices() {
        // A null bankCode is replaced with a fixed default code before the request is made.
        val disposable = transactionService
            .getTransactionExtraServices(transaction.bankCode ?: "Welrera", transaction.id)
            .applySingleSchedulers()
            .subscribe({ response ->
                handleExtraServices(response)
            }, { error ->
                viewState.setUrgentPaymentAvailable(false)
                debugThrowable(error)
            })
        // Registering the disposable ties the subscription to the presenter's teardown in the base
        // class.
        addDestroyableAlt(disposable)
    }

    private fun handleExtraServices(extraServices: List<TransactionExtraServiceInfo>) {
        // Only the first PAID_PAYMENTS entry is used, and later duplicates are ignored.
        val creditService = extraServices.firstOrNull { it.name == ExtraServiceName.PAID_PAYMENTS }
        if (creditService != null) {
            viewState.setUrgentPaymentAvailable(true)
            viewState.setUrgentPaymentHint(creditService.hint)
            // toInt drops the fraction, so a commission of 150.75 becomes the label "+ 150 ₽".
            val rPayment = "+ ${creditService.commission.toInt()} ₽"

            viewState.setUrgentPaymentCommission(rPayment)
        } else {
            viewState.setUrgentPaymentAvailable(false)
        }
    }
}
