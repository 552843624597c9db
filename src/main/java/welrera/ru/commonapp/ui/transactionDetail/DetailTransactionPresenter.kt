/*
 * Loads one transaction's details and its commission for TransactionDetailView, and fetches the
 * commission again when urgent paid processing is toggled. loadDetails zips the commission status
 * with the load of the transaction and its children. The details are shown and cached in
 * transactionInfo as soon as the transaction arrives, but the commission appears only after both
 * sources succeed. updatePaidState and getTransaction read that cache, so they need a loadDetails
 * call whose transaction load has already succeeded.
 */
package welrera.ru.commonapp.ui.transactionDetail

import app.di.modules.CommissionRepository
import app.commission2.ShortTransactionCommissionDto as CommissionData
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import logging.errorThrowable
import logging.warnThrowableMessage
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ExtraServiceName
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import transaction.view.TransactionProvider
import app.sytalio.PaymentDocument as TransactionItem
import app.qr.TransactionRepository

@InjectViewState
class DetailTransactionPresenter(
    private val transactionsService: TransactionRepository,
    private val commissionBusinessService: CommissionRepository,
    private val baseData: UserSettings
) : BaseMvpPresenter<TransactionDetailView>(), TransactionProvider {

    /**
     * Holds only the latest updatePaidState request; the loadDetails stream is not kept here, so
     * cancelLoading never stops it.
     */
    private var loaddingSubscription: Disposable? = null
    /**
     * Set by the transaction load and replaced on each urgency toggle; reading it before the first
     * set throws the lateinit exception.
     */
    private lateinit var transactionInfo: ShortTransactionInfo

    fun loadDetails(transactionId: String, transactionUri: String): DetailTransactionPresenter {

        val statusSource = commissionBusinessService.getRequestStatus(transactionId)
        val transactionSource = loadTransactionEnvelope(transactionUri)

        // If either source fails, the zip fails and reaches showError; the envelope is dropped
        // here because doOnSuccess has already shown its details.
        Single.zip(
            statusSource,
            transactionSource,
            BiFunction<CommissionData, TransactionEnvelope, CommissionData> { commissionData, _ -> commissionData }
        )
            .applySingleSchedulers()
            .subscribe({
                viewState.showCommission(it)
                val warnings = it.warnings
                if (warnings != null) {
                    viewState.showCommissionTariff(transactionsService.mapWarning(warnings))
                }
            }, {
                warnThrowableMessage(it, "getCommissionForTransaction failed")
                viewState.showError(it)
            })
            .addDetachable()

        return this
    }

    /**
     * The loader is shown on subscribe and hidden in doFinally, so it also hides when the load
     * fails or when the zip disposes it after the status request fails.
     */
    private fun loadTransactionEnvelope(transactionUri: String): Single<TransactionEnvelope> =
        transactionsService.loadShortTransactionDataByUri(transactionUri)
            .loadChildren()
            .applySingleSchedulers()
            .doOnSubscribe { viewState.setLoaderVisible(true) }
            .doFinally { viewState.setLoaderVisible(false) }
            .doOnSuccess { envelope ->
                transactionInfo = envelope.transaction
                viewState.showTransactionDetails(envelope.transaction, envelope.children, hasAccountFlag())
            }

    /**
     * True only when a default company exists and its isCompanySigner equals the string "true"; a
     * missing company gives false.
     */
    private fun hasAccountFlag(): Boolean =
        baseData.defaultCompany2?.isCompanySigner == "true"

    private fun Single<ShortTransactionInfo>.loadChildren(): Single<TransactionEnvelope> =
        flatMap { root ->
            transactionsService.loadChildren(root).map { TransactionEnvelope(root, it) }
        }

    fun close() {
        viewState.closeFragment()
    }

    fun updatePaidState(isPaid: Boolean) {
        // The urgency flag is stored before the request, so getTransaction reports it even if the
        // commission call fails.
        transactionInfo = transactionInfo.copy(isUrgent = isPaid)
        cancelLoading()
        // Turning paid processing on requests PAID_PAYMENTS, and turning it off sends an empty
        // list.
        val feeTypes =
            if (isPaid) listOf(ExtraServiceName.PAID_PAYMENTS)
            else emptyList()
        loaddingSubscription = commissionBusinessService
            .getTransactionServices(transactionInfo.id, feeTypes)
            .applySingleSchedulers()
            .doOnSubscribe { viewState.setProgressVisible(true) }
            .doFinally { viewState.setProgressVisible(false) }
            .subscribe({ commission ->
                viewState.showCommission(commission)
                viewState.showCommissionTariff(transactionsService.mapWarning(commission.warnings))
            }, {
                viewState.showError(it)
                errorThrowable(it)
            }).addDetachable()
    }

    override fun getTransaction(): ShortTransactionInfo = transactionInfo

    private fun cancelLoading() {
        loaddingSubscription?.disposeIfNotDisposed()
        loaddingSubscription = null
    }

    private data class TransactionEnvelope(
        val transaction: ShortTransactionInfo,
        val children: List<TransactionItem>
    )

}
