/*
 * Declares to Moxy the one presenter field of PaymentPurposeFragment, tagged "presenter" with a
 * null presenter ID, filled with a PaymentPurposePresenter from the fragment's createPresenter.
 */
package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter.PaymentPurposePresenter

class `PaymentPurposeFragment$$PresentersBinder` : PresenterBinder<PaymentPurposeFragment>() {

    class PresenterHolder :
        PresenterField<PaymentPurposeFragment>("presenter", null, PaymentPurposePresenter::class.java) {

        override fun bind(target: PaymentPurposeFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for a presenter of any other class.
            target.presenter = presenter as PaymentPurposePresenter
        }

        override fun providePresenter(delegateTag: PaymentPurposeFragment): MvpPresenter<*> {
            // Construction is left to the fragment's createPresenter.
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in PaymentPurposeFragment>> {
        return listOf(PresenterHolder())
    }
}
