/*
 * A transaction-item row with a fixed label that sends the current transaction to the bank. A tap
 * hands the transaction to the presenter, with `window::close` as the callback, so the details
 * window closes only after the bank accepts the transaction. Moxy gets the presenter through
 * `providePresenter`, which reads `presenterProvider`. That field must be assigned before Moxy
 * binds the view, or the lateinit access throws.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.sendToBankAction

import android.content.Context
import javax.inject.Provider
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import transaction.view.TransactionProvider
import ui.transactionItem.AbstractTransactionItemView
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow

class SendToBankActionView(
    context: Context,
    transactionHolder: TransactionProvider,
    window: TransactionDetailWindow
) : AbstractTransactionItemView(context, transactionHolder, window),
    MvpView {

    lateinit var presenterProvider: Provider<SendToBankActionPresenter>

    @InjectPresenter(tag = "SendToBankActionPresenter")
    lateinit var presenter: SendToBankActionPresenter

    init {
        setText("Отправить в банк")
    }

    override fun onItemClicked() {
        // The transaction is read at click time, so the request uses the holder's current
        // transaction.
        presenter.sendToBank(transactionHolder.getTransaction(), window::close)
    }

    @ProvidePresenter(tag = "SendToBankActionPresenter")
    fun providePresenter(): SendToBankActionPresenter{
        return presenterProvider.get()
    }
}
