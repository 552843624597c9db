/*
 * Lets the Moxy delegate create and attach the presenter of PaymentReasonFragment. The single
 * field holder asks the fragment's providePresenter for an instance, and bind assigns it to the
 * presenter property named by its tag.
 */
package welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PaymentReasonFragment$$PresentersBinder` : PresenterBinder<PaymentReasonFragment>() {

    class PresenterHolder :
        PresenterField<PaymentReasonFragment>("presenter", null, PaymentReasonPresenter::class.java) {

        override fun bind(target: PaymentReasonFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the delegate passes another presenter type.
            target.presenter = presenter as PaymentReasonPresenter
        }

        override fun providePresenter(delegateTag: PaymentReasonFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in PaymentReasonFragment>> {
        return listOf(PresenterHolder())
    }
}
