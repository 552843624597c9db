/*
 * Registers one Moxy presenter field for PaymentFragment, named presenter with no tag, whose
 * PaymentPresenter comes from the fragment itself.
 */
package welrera.ru.payments.payments_integration.ui.paymentsFragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PaymentFragment$$PresentersBinder` : PresenterBinder<PaymentFragment>() {

    class PresenterHolder :
        PresenterField<PaymentFragment>("presenter", null, PaymentPresenter::class.java) {

        override fun bind(target: PaymentFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PaymentPresenter
        }

        /**
         * Moxy calls this to create the presenter; bind later casts the result to PaymentPresenter
         * and stores it in target.presenter.
         */
        override fun providePresenter(delegateTag: PaymentFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in PaymentFragment>> {
        return listOf(PresenterHolder())
    }
}
