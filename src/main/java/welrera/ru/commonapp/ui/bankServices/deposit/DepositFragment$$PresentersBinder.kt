/*
 * Lets Moxy fill DepositFragment's presenter field with a MainDepositPresenter. Creation is left
 * to the fragment's providePresenter, and bind casts the result and assigns it, so the two must
 * agree on the presenter type.
 */
package welrera.ru.commonapp.ui.bankServices.deposit

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DepositFragment$$PresentersBinder` : PresenterBinder<DepositFragment>() {

    class PresenterHolder :
        PresenterField<DepositFragment>("presenter", null, MainDepositPresenter::class.java) {

        override fun bind(target: DepositFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MainDepositPresenter
        }

        override fun providePresenter(delegateTag: DepositFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in DepositFragment>> {
        return listOf(PresenterHolder())
    }
}
