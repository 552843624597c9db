/*
 * Binds the presenter field of ChangeScheduledStatementFragment for Moxy. The list holds one
 * binding: its providePresenter asks the fragment itself for the
 * ChangeScheduledStatementPresenter, and its bind stores the result in the fragment's presenter
 * field.
 */
package welrera.ru.commonapp.ui.statement.ui.fragment

import welrera.ru.commonapp.ui.statement.presentation.presenter.ChangeScheduledStatementPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `ChangeScheduledStatementFragment$$PresentersBinder`() :
        PresenterBinder<ChangeScheduledStatementFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ChangeScheduledStatementFragment>> =
            mutableListOf<PresenterField<in ChangeScheduledStatementFragment>>(
                    PresenterFieldBinding()
            )

    inner class PresenterFieldBinding : PresenterField<ChangeScheduledStatementFragment>(
            "presenter", null,
            ChangeScheduledStatementPresenter::class.java
    ) {

        override fun bind(target: ChangeScheduledStatementFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ChangeScheduledStatementPresenter
        }

        // Creation stays with the fragment's own providePresenter, not a constructor call made
        // here.
        override fun providePresenter(delegateTarget: ChangeScheduledStatementFragment): MvpPresenter<*> =
                delegateTarget.providePresenter()
    }
}
