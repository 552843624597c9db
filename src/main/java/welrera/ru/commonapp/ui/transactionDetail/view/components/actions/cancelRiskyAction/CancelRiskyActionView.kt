/*
 * Shows a cancel button in a transaction detail window and links it to CancelRiskyActionPresenter.
 * A tap goes to the presenter, which calls back showConfirmation. The dialog's positive button
 * starts the cancellation. Success closes the window, and failure is shown through
 * window.showError.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRiskyAction

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import javax.inject.Provider
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.resources.DrawableRes2

class CancelRiskyActionView(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    cancelRiskyActionInjector: CancelRiskyActionInjector,
    parentDelegate: MvpDelegate<*>
) : BaseActionView(context, transaction, window), CancelRiskyActionContract {

    init {
        setIconRes(DrawableRes2.icCancel)
        setLabel("Отменить платёж")

        // presenterProvider is lateinit, so inject has to assign it before anything calls
        // providePresenter; it runs before the delegate holder is created.
        cancelRiskyActionInjector.inject(this)
        ViewDelegateHolder(this, parentDelegate)
    }

    @InjectPresenter(tag = "CancelRiskyActionPresenter")
    lateinit var presenter: CancelRiskyActionPresenter

    @ProvidePresenter(tag = "CancelRiskyActionPresenter")
    fun providePresenter() = presenterProvider.get()

    lateinit var presenterProvider: Provider<CancelRiskyActionPresenter>

    override fun onClicked() {
        presenter.onClicked()
    }

    override fun onCancelled(transaction: ShortTransactionInfo, text: String) {
        // The result text is ignored here; success only closes the window.
        window.close()
    }

    override fun onError(e: Throwable) {
        window.showError(e)
    }

    override fun showConfirmation() {
        val dialogListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // Passes the transaction this view was constructed with.
                    presenter.repeatTransaction(transaction)
                }
            }
            // Both buttons end by cancelling the dialog; only the positive one starts a request.
            dialog.cancel()
        }

        val cancelationTitle: String
        val cancelationMessage: String
        // A transaction with non-null warnings gets its own title and message; otherwise the
        // message is empty.
        if (transaction.warnings != null) {
            cancelationTitle = "Отмена уточнения"
            cancelationMessage = "Уточнение будет отменено"
        } else {
            cancelationTitle = "Отмена платежа"
            cancelationMessage = ""
        }
        // Not cancelable, so back or an outside tap cannot dismiss it; only the two buttons close
        // it.
        AlertDialog.Builder(context)
            .setTitle(cancelationTitle)
            .setMessage(cancelationMessage)
            .setPositiveButton("Подтвердить", dialogListener)
            .setNegativeButton("Закрыть", dialogListener)
            .setCancelable(false)
            .create()
            .show()
    }
}
