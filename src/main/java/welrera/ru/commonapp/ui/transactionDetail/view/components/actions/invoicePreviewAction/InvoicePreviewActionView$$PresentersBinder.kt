/*
 * Binds the presenter of InvoicePreviewActionView for Moxy. getPresenterFields returns a
 * one-element list holding the binding. That binding obtains an InvoicePreviewActionPresenter from
 * the view's own providePresenter and assigns it to the view's presenter field.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `InvoicePreviewActionView$$PresentersBinder` : PresenterBinder<InvoicePreviewActionView>() {

    inner class PresenterFieldBinding
        : PresenterField<InvoicePreviewActionView>(
            "presenter",
            null,
            InvoicePreviewActionPresenter::class.java
    ) {

        override fun bind(view: InvoicePreviewActionView, presenter: MvpPresenter<*>) {
            view.presenter = presenter as InvoicePreviewActionPresenter
        }

        override fun providePresenter(view: InvoicePreviewActionView): MvpPresenter<*> {
            return view.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in InvoicePreviewActionView>> {
        // Capacity 1 matches the single binding added below.
        val result = ArrayList<PresenterField<in InvoicePreviewActionView>>(1)
        result.add(PresenterFieldBinding())
        return result
    }
}
