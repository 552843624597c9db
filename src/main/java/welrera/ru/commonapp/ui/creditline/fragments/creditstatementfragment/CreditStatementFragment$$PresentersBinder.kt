/*
 * Tells Moxy how to create the CreditStatementFragment presenter and how to store it. The one
 * field binding in the list first gets a presenter from the fragment, then assigns it to the
 * fragment's presenter property.
 */
package welrera.ru.commonapp.ui.creditline.fragments.creditstatementfragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CreditStatementFragment$$PresentersBinder` : PresenterBinder<CreditStatementFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CreditStatementFragment>> =
        mutableListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding :
        PresenterField<CreditStatementFragment>("presenter", null, CreditStatementPresenter::class.java) {

        override fun bind(target: CreditStatementFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CreditStatementPresenter
        }

        // The fragment's own providePresenter does the creating, and Moxy later passes the result
        // to bind.
        override fun providePresenter(delegateTarget: CreditStatementFragment) = delegateTarget.providePresenter()
    }
}
