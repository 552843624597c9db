/*
 * Same binding scheme for StatementListFragment: the holder names the presenter field, leaves
 * creation to the fragment's providePresenter and writes the created StatementListPresenter back
 * into that field in bind.
 */
package welrera.ru.commonapp.ui.statement.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.statement.presentation.presenter.StatementListPresenter

class `StatementListFragment$$PresentersBinder` : PresenterBinder<StatementListFragment>() {

    class PresenterHolder :
        PresenterField<StatementListFragment>("presenter", null, StatementListPresenter::class.java) {

        override fun bind(target: StatementListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as StatementListPresenter
        }

        override fun providePresenter(delegateTag: StatementListFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    /**
     * A new holder is made on each call, and the list has exactly one entry.
     */
    override fun getPresenterFields(): List<PresenterField<in StatementListFragment>> {
        return listOf(PresenterHolder())
    }
}
