/*
 * Shows a delete action on the transaction detail window, with a label that depends on the kind of
 * transaction. A click goes to the presenter, which asks back for confirmation through
 * showConfirmDialog. The dialog's delete button starts the deletion, and the presenter then either
 * closes the window or shows the error on it. The injector fills presenterProvider in init before
 * ViewDelegateHolder binds the view to parentDelegate, since createPresenter reads it.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.deleteAction

import android.annotation.SuppressLint
import android.content.Context
import app.dialogs.ModalDialog
import app.resources.DrawableRes
import app.resources.ResourceIds
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.payments2.TransactionType

/**
 * The view takes only its own constructor arguments, so the lint check for standard View
 * constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
class DeleteActionView(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    injector: DeleteActionInjector,
    parentDelegate: MvpDelegate<*>
) : BaseActionView(context, transaction, window), DeleteActionMvpView {

    @InjectPresenter(tag = "DeleteActionPresenter")
    lateinit var presenter: DeleteActionPresenter

    @Inject
    lateinit var presenterProvider: Provider<DeleteActionPresenter>

    init {
        setIconRes(DrawableRes.ic_delete)

        // The first matching branch wins. A currency transfer gets its own label even if it is
        // also a billed or cancelled invoice, and FundFromLink payments share the invoice label.
        val label =
            when {
                transaction.isCurrencyTransfer -> context.getString(ResourceIds.transaction_action_delete_currency_transfer)
                transaction.isBilledOrCancelledInvoice || transaction.paymentType == TransactionType.FundFromLink ->
                    context.getString(ResourceIds.transaction_action_delete_billing_invoice)

                transaction.isTransferBetweenOwnAccounts ->
                    context.getString(ResourceIds.transaction_action_delete_transfer)
                else -> context.getString(ResourceIds.transaction_action_delete)
            }
        setLabel(label)

        injector.inject(this)

        ViewDelegateHolder(this, parentDelegate)
    }

    override fun onClicked() {
        presenter.onDeleteClicked()
    }

    override fun showConfirmDialog() {
        // Billed fund-from-link transactions are checked before currency transfers, so a
        // transaction that is both gets the billing header.
        val header =
            when {
                transaction.isBilledFundFromLink -> context.getString(ResourceIds.transaction_action_delete_billing_dialog_header)
                transaction.isCurrencyTransfer -> context.getString(ResourceIds.currency_delete_transaction_dialog_header)
                else -> context.getString(ResourceIds.transaction_action_delete_dialog_header)
            }
        // Only billed fund-from-link transactions get explanatory text; every other case passes an
        // empty main text.
        val mainText = if (transaction.isBilledFundFromLink) context.getString(ResourceIds.transaction_action_delete_billing_dialog_main_text) else ""

        ModalDialog.Builder(context)
            .setHeader(header)
            .setMainText(mainText)
            .setSecondaryButtonRes(ResourceIds.transaction_action_delete_dialog_secondary) { dialog, _ ->
                presenter.deleteTransaction(transaction)
                // The dialog closes right away. The result arrives later through close2 or onError.
                dialog.cancel()
            }
            .setPrimaryButtonRes(ResourceIds.transaction_action_delete_dialog_primary) { dialog, _ -> dialog.cancel() }
            .setCancelable2(false)
            .build()
            .show()
    }

    /**
     * Закрыть окно после удаления.
     */
    override fun close2() {
        window.close()
    }

    override fun onError(throwable: Throwable) {
        window.showError(throwable)
    }

    @ProvidePresenter(tag = "DeleteActionPresenter")
    fun createPresenter(): DeleteActionPresenter {
        return presenterProvider.get()
    }

}
