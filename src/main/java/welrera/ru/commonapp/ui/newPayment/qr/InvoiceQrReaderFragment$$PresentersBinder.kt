/*
 * Connects InvoiceQrReaderFragment to its presenter for Moxy. The single PresenterHolder asks the
 * fragment's own providePresenter for an instance, and bind writes that instance back into the
 * fragment's presenter field.
 */
package welrera.ru.commonapp.ui.newPayment.qr

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `InvoiceQrReaderFragment$$PresentersBinder` : PresenterBinder<InvoiceQrReaderFragment>() {

    class PresenterHolder :
        PresenterField<InvoiceQrReaderFragment>("presenter", null, InvoiceQrReaderPresenter::class.java) {

        override fun bind(target: InvoiceQrReaderFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type arrives.
            target.presenter = presenter as InvoiceQrReaderPresenter
        }

        override fun providePresenter(delegateTag: InvoiceQrReaderFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in InvoiceQrReaderFragment>> {
        return listOf(PresenterHolder())
    }
}
