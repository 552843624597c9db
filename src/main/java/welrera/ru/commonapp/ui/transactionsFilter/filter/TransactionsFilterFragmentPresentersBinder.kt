/*
 * Binds TransactionsFilterFragment.presenter through a single field tagged
 * "TransactionsFilterView", with no extra key. The presenter is created by the fragment's
 * providePresenter and assigned back to the fragment by bind.
 */
package welrera.ru.commonapp.ui.transactionsFilter.filter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TransactionsFilterFragment$$PresentersBinder` :
    PresenterBinder<TransactionsFilterFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in TransactionsFilterFragment>> {
        return ArrayList<PresenterField<in TransactionsFilterFragment>>(1).also { presenters ->
            presenters.add(PresenterFieldBinding())
        }
    }

    inner class PresenterFieldBinding :
        PresenterField<TransactionsFilterFragment>(
            "TransactionsFilterView",
            null,
            TransactionsFilterPresenter::class.java,
        ) {
        override fun bind(
            delegate: TransactionsFilterFragment,
            presenter: MvpPresenter<*>,
        ) {
            // The cast throws if a presenter of another type is stored under this tag.
            delegate.presenter = presenter as TransactionsFilterPresenter
        }

        override fun providePresenter(
            delegate: TransactionsFilterFragment,
        ): MvpPresenter<*> {
            return delegate.providePresenter()
        }
    }
}
