/*
 * Lets the Moxy delegate create and attach the presenter of ClarifyTransactionFragment. The only
 * field holder gets the presenter from the fragment's providePresenter, and bind assigns it to the
 * property named by the tag "presenter".
 */
package welrera.ru.commonapp.ui.clarifytransaction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ClarifyTransactionFragment$$PresentersBinder` : PresenterBinder<ClarifyTransactionFragment>() {

    class PresenterHolder :
        PresenterField<ClarifyTransactionFragment>("presenter", null, ClarifyTransactionPresenter::class.java) {

        override fun bind(target: ClarifyTransactionFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter handed in is not a
            // ClarifyTransactionPresenter.
            target.presenter = presenter as ClarifyTransactionPresenter
        }

        override fun providePresenter(delegateTag: ClarifyTransactionFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ClarifyTransactionFragment>> {
        return listOf(PresenterHolder())
    }
}
