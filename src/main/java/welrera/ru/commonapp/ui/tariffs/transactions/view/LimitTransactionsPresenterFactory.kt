/*
 * Builds a LimitTransactionsPresenter for one limit type. The constructor fixes limitType, and
 * each createPresenter call assembles a fresh TransactionListBuilder from the given operation
 * source and transaction stream. It then hands that builder, with the tariffs service, to the new
 * presenter.
 */
package welrera.ru.commonapp.ui.tariffs.transactions.view

import app.comet.OperationSource
import app.transfer.paymenttype.PaymentTypeMapper
import app.transfer.paymenttype.TransactionListBuilder
import app.tariff.TariffsService
import app.transactions.TransactionStream

class LimitTransactionsPresenterFactory(private val limitType: String) {

    /** Метод создания LimitTransactionsPresenter. */
    fun createPresenter(
        limitTransactionsListService: TariffsService,
        cometService: OperationSource,
        transactionActionsNotifier: TransactionStream
    ): LimitTransactionsPresenter {
        // Each call creates its own PaymentTypeMapper, so no mapper is shared between presenters.
        val transactionsBuilder = TransactionListBuilder(
            paymentTypeMapper = PaymentTypeMapper(),
            cometService = cometService,
            transactionActionsNotifier = transactionActionsNotifier
        )
        return LimitTransactionsPresenter(
            limitType,
            limitTransactionsListService,
            transactionsBuilder
        )
    }
}
