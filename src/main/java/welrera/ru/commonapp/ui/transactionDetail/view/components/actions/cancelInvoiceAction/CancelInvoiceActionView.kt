/*
 * Action item in the transaction detail window that cancels an invoice. A click goes to the
 * presenter, which calls back showConfirmation. The dialog's positive button starts
 * cancelTransaction, and then onCancelled closes the window or onError shows the error in it. Moxy
 * gets the presenter through the tagged ProvidePresenter method, which draws it from the injected
 * provider.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelInvoiceAction

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import app.resources.DrawableRes2
import app.resources.ResourceIds2
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationManager

@SuppressLint("ViewConstructor")
class CancelInvoiceActionView(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    cancelInvoiceActionInjector: CancelInvoiceActionInjector,
    parentDelegate: MvpDelegate<*>
) : BaseActionView(context, transaction, window), CancelInvoiceActionMvpView {

    /**
     * This tag matches the one on createPresenter, so Moxy builds this presenter through that
     * method.
     */
    @InjectPresenter(tag = "CancelInvoiceActionPresenter")
    lateinit var presenter: CancelInvoiceActionPresenter

    @Inject
    lateinit var presenterProvider: Provider<CancelInvoiceActionPresenter>

    @JvmField
    @Inject
    var dependencies: NavigationManager? = null

    init {
        setIconRes(DrawableRes2.ic_cancel_invoice)
        val string: String = context.resources.getString(ResourceIds2.CANCEL_INVOICE)
        setLabel(string)
        // createPresenter reads presenterProvider, so injection must run before any presenter is
        // requested; reading that lateinit field earlier throws.
        cancelInvoiceActionInjector.inject(this)
        ViewDelegateHolder(this, parentDelegate)
    }

    /**
     * The transaction and message text are ignored here; success only closes the window.
     */
    override fun onCancelled(transaction: ShortTransactionInfo, text: String) {
        window.close()
    }

    override fun onClicked() = presenter.onCancelPressed()

    @ProvidePresenter(tag = "CancelInvoiceActionPresenter")
    fun createPresenter(): CancelInvoiceActionPresenter = presenterProvider.get()

    override fun onError(e: Throwable) = window.showError(e)

    override fun showConfirmation() {
        val listener = DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
            // -1 is DialogInterface.BUTTON_POSITIVE
            if (i == -1) {
                // Only the positive button starts the request. The presenter's inProgress guard
                // then blocks new confirmations until the request ends.
                presenter.cancelTransaction(transaction)
            }
            // Both buttons dismiss the dialog, and because it is not cancelable this is the only
            // way to close it.
            di.cancel()
        }
        // Any other transaction gets no dialog, so the click has no visible effect.
        if (transaction.isBilledOrCancelledInvoice) {
            AlertDialog.Builder(context)
                    .setTitle("")
                    .setMessage(context.resources.getString(ResourceIds2.str_cancel_invoice))
                    .setPositiveButton(context.resources.getString(ResourceIds2.yes), listener)
                    .setNegativeButton(context.resources.getString(ResourceIds2.no), listener)
                    .setCancelable(false)
                    .create().show()
        }
    }
}
