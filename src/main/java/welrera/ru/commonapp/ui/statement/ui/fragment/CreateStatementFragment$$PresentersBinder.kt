/*
 * Tells Moxy about the fragment's one presenter field: getPresenterFields returns its holder, Moxy
 * creates the presenter through providePresenter and then passes it to bind, which stores it in
 * the fragment.
 */
package welrera.ru.commonapp.ui.statement.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.statement.presentation.presenter.CreateStatementPresenter

class `CreateStatementFragment$$PresentersBinder` : PresenterBinder<CreateStatementFragment>() {

    class PresenterHolder :
        PresenterField<CreateStatementFragment>("presenter", null, CreateStatementPresenter::class.java) {

        override fun bind(target: CreateStatementFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other type makes this cast throw.
            target.presenter = presenter as CreateStatementPresenter
        }

        override fun providePresenter(delegateTag: CreateStatementFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in CreateStatementFragment>> {
        return listOf(PresenterHolder())
    }
}
