/*
 * Connects the fragment's favoriteTransactionPresenter field to Moxy. The binder reports a single
 * presenter field, which gets an instance from the fragment's providePresenter and assigns it back
 * to the fragment as an AllTransactionsPresenter.
 */
package welrera.ru.commonapp.ui.favoriteTransaction

import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FavoriteTransactionFragment$$PresentersBinder`:
    PresenterBinder<FavoriteTransactionFragment>() {

    public inner class FavoriteTransactionPresenterField: PresenterField<FavoriteTransactionFragment>(
        "favoriteTransactionPresenter", null, AllTransactionsPresenter::class.java) {
        override fun bind(target: FavoriteTransactionFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the provided presenter is of another type.
            target.favoriteTransactionPresenter = presenter as AllTransactionsPresenter
        }
        override fun providePresenter(target: FavoriteTransactionFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in FavoriteTransactionFragment>> {
        // A capacity of one matches the single field this binder adds.
        val presenters: MutableList<PresenterField<in FavoriteTransactionFragment>> = ArrayList(1)
        presenters.add(FavoriteTransactionPresenterField())
        return presenters
    }

}
