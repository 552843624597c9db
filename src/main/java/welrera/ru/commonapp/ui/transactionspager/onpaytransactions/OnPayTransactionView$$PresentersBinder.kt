/*
 * Lets Moxy create and inject the presenters of OnPayTransactionView. getPresenterFields lists its
 * own holder, tagged OnPayTransactionsPresenter and fed by the view's
 * createOnPayTransactionsPresenter. That holder is followed by every field from
 * AllTransactionsView's binder, so the same view also receives an AllTransactionsPresenter through
 * that binder's holder.
 */
package welrera.ru.commonapp.ui.transactionspager.onpaytransactions

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.transactionspager.alltransactions.`AllTransactionsView$$PresentersBinder`

class `OnPayTransactionView$$PresentersBinder` : PresenterBinder<OnPayTransactionView>() {

    class OnPayTransactionsPresenterHolder :
        PresenterField<OnPayTransactionView>("OnPayTransactionsPresenter", null, OnPayTransactionsPresenter::class.java) {

        override fun bind(target: OnPayTransactionView, presenter: MvpPresenter<*>) {
            target.onPayTransactionsPresenter = presenter as OnPayTransactionsPresenter
        }

        override fun providePresenter(delegateTag: OnPayTransactionView): MvpPresenter<*> {
            return delegateTag.createOnPayTransactionsPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in OnPayTransactionView>> {
        // A new AllTransactionsView binder is built on each call only to read its field list.
        return listOf(OnPayTransactionsPresenterHolder()) + `AllTransactionsView$$PresentersBinder`().getPresenterFields()
    }
}
