/*
 * Declares the single Moxy presenter field of PaymentsMenuFragment, named presenter with a null
 * tag and typed PaymentsMenuPresenter.
 */
package welrera.ru.payments.payments_integration.ui.paymentsMenu

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PaymentsMenuFragment$$PresentersBinder` : PresenterBinder<PaymentsMenuFragment>() {

    class PresenterHolder :
        PresenterField<PaymentsMenuFragment>("presenter", null, PaymentsMenuPresenter::class.java) {

        override fun bind(target: PaymentsMenuFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PaymentsMenuPresenter
        }

        /**
         * Creation goes through the fragment's createPresenter; bind casts the result back, so
         * anything other than a PaymentsMenuPresenter fails with ClassCastException.
         */
        override fun providePresenter(delegateTag: PaymentsMenuFragment): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in PaymentsMenuFragment>> {
        return listOf(PresenterHolder())
    }
}
