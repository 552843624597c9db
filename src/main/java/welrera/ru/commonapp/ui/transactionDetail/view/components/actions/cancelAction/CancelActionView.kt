/*
 * Action row that cancels a transaction from its detail window. The dialog and its text are built
 * here, and the cancel logic lives in CancelActionPresenter. On creation it sets its icon and
 * label, receives presenterProvider from the injector and then attaches to the parent Moxy
 * delegate. A click goes to the presenter, which calls back showConfirmation, and a confirmed
 * dialog calls cancelTransaction. Success closes the window, and a failure is shown inside it.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelAction

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import documents.status.DocumentStatus
import java.util.Locale
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.MoneyFormatter
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.payments2.TransactionType
import resources.R
import javax.inject.Provider

class CancelActionView(context: Context,
                       transaction: ShortTransactionInfo,
                       window: TransactionDetailWindow,
                       cancelActionInjector: CancelActionInjector,
                       parentDelegate: MvpDelegate<*>
) : BaseActionView(context, transaction, window), CancelActionMvpView {

    /**
     * Filled by cancelActionInjector.inject in init, and read by providePresenter whenever Moxy
     * needs a new presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<CancelActionPresenter>

    @InjectPresenter(tag = "CancelActionPresenter")
    lateinit var presenter: CancelActionPresenter

    init {
        setIconRes(R.drawable.ic_cancel)
        // Own-account transfers are checked before the scheduled flag, so a scheduled own-account
        // transfer still gets the short label.
        label = if (transaction.isTransferBetweenOwnAccounts) {
            "Отменить"
        } else if (transaction.hasScheduledAsString) {
            "Отменить этот платёж"
        } else {
            "Отменить платёж"
        }

        // Runs before the view is handed to ViewDelegateHolder, so presenterProvider is already
        // set by then.
        cancelActionInjector.inject(this)

        ViewDelegateHolder(this, parentDelegate)
    }

    override fun onCancelled(transaction: ShortTransactionInfo, text: String) {
        // A successful cancel ends the action by closing the whole detail window.
        window.close()
    }

    override fun onClicked() {
        presenter.onCancelClicked()
    }

    override fun onError(e: Throwable) {
        // Errors from the cancel request are shown by the detail window itself.
        window.showError(e)
    }

    @ProvidePresenter(tag = "CancelActionPresenter")
    fun providePresenter(): CancelActionPresenter {
        return presenterProvider.get()
    }

    override fun showConfirmation() {
        // Both buttons share this listener. Only the positive button starts the cancel, and either
        // button closes the dialog.
        val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                presenter.cancelTransaction(transaction)
            }

            dialog.cancel()
        }

        var title: String? = ""
        var message: String? = ""

        // The message depends on the status. Money already sent to the bank gets a note about
        // reserved funds, a scheduled payment gets a shorter line with an empty title, and any
        // other status gets only a fixed title.
        if (transaction.status == DocumentStatus.SendToBank) {
            // Own-account transfers name both accounts. Null names or numbers become empty strings
            // before buildAccountTitle.
            if (TransactionType.TransferBetweenOwnAccounts == transaction.paymentType) {
                // Locale.ROOT keeps formatting independent of the device locale, and the amount
                // arrives already formatted by MoneyFormatter.
                message = String.format(Locale.ROOT,
                        "Перевод %s c %s на %s будет отменен. " +
                                "Зарезервированные для его проведения деньги вернутся вам на счёт.",
                        MoneyFormatter.formatMoneyWithCurrencySymbol(transaction.amount, true),
                        BankAccount.buildAccountTitle(
                                transaction.bankAccountName ?: "",
                                transaction.bankAccountNumber ?: ""
                        ),
                        BankAccount.buildAccountTitle(
                                transaction.obdatorData?.obdatorName ?: "",
                                transaction.obdatorData?.obdatorBankAccountNumber ?: ""
                        )
                )
            } else {
                // A null obdatorShortName falls back to an empty string.
                message = String.format(Locale.ROOT,
                        "Платёж для %s на %s будет отменён. " +
                                "Зарезервированные для его проведения деньги вернутся вам на счёт.",
                        transaction.obdatorData?.obdatorShortName ?: "",
                        MoneyFormatter.formatMoneyWithCurrencySymbol(transaction.amount, true)
                )
            }
        } else if (transaction.status == DocumentStatus.Scheduled) {
            title = ""
            message = String.format(Locale.ROOT,
                    "Платёж для %s на %s будет отменён",
                    transaction.obdatorData?.obdatorShortName ?: "",
                    MoneyFormatter.formatMoneyWithCurrencySymbol(transaction.amount, true)
            )
        } else {
            title = "Отмена платежа"
            message = ""
        }

        // setCancelable(false) leaves the two buttons as the only way to close the dialog, so
        // every close passes through dialogClickListener.
        AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Подтвердить", dialogClickListener)
                .setNegativeButton("Закрыть", dialogClickListener)
                .setCancelable(false)
                .create()
                .show()
    }
}
