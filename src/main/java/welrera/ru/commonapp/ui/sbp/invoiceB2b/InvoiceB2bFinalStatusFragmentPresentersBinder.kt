/*
 * Tells the presenter library how to fill the fragment's single presenter field. The field is
 * matched by the name "presenter" with no tag, and new instances are created by the fragment
 * itself.
 */
package welrera.ru.commonapp.ui.sbp.invoiceB2b

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `InvoiceB2bFinalStatusFragment$$PresentersBinder` : PresenterBinder<InvoiceB2bFinalStatusFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in InvoiceB2bFinalStatusFragment>> {
        return ArrayList<PresenterField<in InvoiceB2bFinalStatusFragment>>(1).apply {
            add(PresenterFieldBinding())
        }
    }

    inner class PresenterFieldBinding :
            PresenterField<InvoiceB2bFinalStatusFragment>("presenter", null, InvoiceB2bFinalStatusPresenter::class.java) {

        override fun bind(target: InvoiceB2bFinalStatusFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field binding declares InvoiceB2bFinalStatusPresenter as
            // its presenter class.
            target.presenter = presenter as InvoiceB2bFinalStatusPresenter
        }

        /**
         * Hands creation to the fragment, so the instance comes from its injected Provider.
         */
        override fun providePresenter(delegated: InvoiceB2bFinalStatusFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }
}
