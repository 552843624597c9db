/*
 * Action item in the transaction detail window that cancels a regular payment after confirmation.
 * A click goes to the presenter, which calls back showConfirmation. The dialog's positive button
 * starts cancelTransaction, and then onCancelled closes the window or onError shows the error in
 * it.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRegularAction

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.resources.DrawableRes2
import documents.status.DocumentStatus
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import welrera.ru.utils.MoneyFormatter
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.util.Locale

class CancelRegularActionView(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    injector: CancelRegularActionInjector,
    parentDelegate: MvpDelegate<*>
) : BaseActionView(context, transaction, window), CancelRegularActionMvpView {

    @InjectPresenter(tag = "CancelRegularActionPresenter")
    lateinit var presenter: CancelRegularActionPresenter

    @Inject
    lateinit var providerPresenter: Provider<CancelRegularActionPresenter>

    init {
        setIconRes(DrawableRes2.ic_cancel_regular)
        setLabel("Отменить все платежи")
        // createPresenter reads providerPresenter, so injection has to run before any presenter is
        // requested.
        injector.inject(this)
        ViewDelegateHolder(this, parentDelegate)
    }

    /**
     * Success only closes the window; the updated transaction and the text are not used here.
     */
    override fun onCancelled(transaction: ShortTransactionInfo, text: String) {
        window.close()
    }

    override fun onClicked() = presenter.onCancelPressed()

    @ProvidePresenter(tag = "CancelRegularActionPresenter")
    fun createPresenter(): CancelRegularActionPresenter = providerPresenter.get()

    override fun onError(e: Throwable) = window.showError(e)

    override fun showConfirmation() {
        val listener = DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
            // -1 is DialogInterface.BUTTON_POSITIVE
            if (i == -1) {
                // Only the positive button starts the request; the presenter's guard then blocks
                // new confirmations until it finishes.
                presenter.cancelTransaction(transaction)
            }
            // Either button dismisses the dialog, while setCancelable(false) stops the back press
            // and outside taps from doing so.
            di.cancel()
        }
        // Only a Scheduled or SendToBank transaction gets a dialog; for any other status the click
        // has no visible effect.
        if (transaction.status === DocumentStatus.Scheduled || transaction.status === DocumentStatus.SendToBank) {
            // A missing obdator name prints as "null". Locale.ROOT keeps the format independent
            // of the device locale.
            AlertDialog.Builder(context)
                .setTitle("")
                .setMessage(String.format(Locale.ROOT, "Платежи для %s на %s будут отменены", transaction.obdatorData?.obdatorShortName, MoneyFormatter.formatMoneyWithCurrencySymbol(transaction.amount, true)))
                .setPositiveButton("Подтвердить", listener)
                .setNegativeButton("Закрыть", listener)
                .setCancelable(false)
                .create().show()
        }
    }
}
