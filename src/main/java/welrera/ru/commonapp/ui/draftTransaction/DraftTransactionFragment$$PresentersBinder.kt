/*
 * Tells Moxy how to create the DraftTransactionFragment presenter and how to store it. The single
 * field binding gets the presenter from the fragment's providePresenter. bind then assigns it to
 * the fragment's presenter property as an AllTransactionsPresenter.
 */
package welrera.ru.commonapp.ui.draftTransaction

import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `DraftTransactionFragment$$PresentersBinder` :
    PresenterBinder<welrera.ru.commonapp.ui.draftTransaction.DraftTransactionFragment>() {

    inner class PresenterFieldBinding :
        PresenterField<DraftTransactionFragment>("presenter", null, AllTransactionsPresenter::class.java) {

        override fun bind(target: DraftTransactionFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AllTransactionsPresenter
        }

        override fun providePresenter(target: DraftTransactionFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DraftTransactionFragment>> {
        val list =
            ArrayList<PresenterField<in welrera.ru.commonapp.ui.draftTransaction.DraftTransactionFragment>>(
                1
            )
        list.add(PresenterFieldBinding())
        return list
    }
}
