/*
 * Connects BankAccountHostFragment to its presenter for Moxy. The PresenterHolder asks the
 * fragment's providePresenter for an instance, and bind casts it to BankAccountActivityPresenter
 * and stores it in the fragment's presenter field. A presenter of any other type makes the cast
 * throw ClassCastException.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BankAccountHostFragment$$PresentersBinder` : PresenterBinder<BankAccountHostFragment>() {

    class PresenterHolder :
        PresenterField<BankAccountHostFragment>("presenter", null, BankAccountActivityPresenter::class.java) {

        override fun bind(target: BankAccountHostFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BankAccountActivityPresenter
        }

        override fun providePresenter(delegateTag: BankAccountHostFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in BankAccountHostFragment>> {
        return listOf(PresenterHolder())
    }
}
