/*
 * Lets Moxy fill OpenDepositFragment's presenter field. providePresenter here ignores the fragment
 * and builds an OpenDepositPresenter with its no-argument constructor, so nothing from the
 * fragment reaches the presenter when it is created. bind then stores the cast instance.
 */
package welrera.ru.commonapp.ui.bankServices.deposit.openfragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OpenDepositFragment$$PresentersBinder` : PresenterBinder<OpenDepositFragment>() {

    class PresenterHolder :
        PresenterField<OpenDepositFragment>("presenter", null, OpenDepositPresenter::class.java) {

        override fun bind(target: OpenDepositFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OpenDepositPresenter
        }

        override fun providePresenter(delegateTag: OpenDepositFragment): MvpPresenter<*> {
            return OpenDepositPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in OpenDepositFragment>> {
        return listOf(PresenterHolder())
    }
}
