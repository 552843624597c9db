/*
 * Tells Moxy how to create the InvoicePaymentFragment presenter and how to store it. The single
 * field binding builds the presenter itself. bind then assigns it to the fragment's
 * invoicePaymentPresenter property.
 */
package welrera.ru.commonapp.ui.invoicePayment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `InvoicePaymentFragment$$PresentersBinder` : PresenterBinder<InvoicePaymentFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in InvoicePaymentFragment>> {
    val fields = ArrayList<PresenterField<in InvoicePaymentFragment>>(1)
    fields.add(InvoicePaymentPresenterField())
    return fields
  }

  inner class InvoicePaymentPresenterField : PresenterField<InvoicePaymentFragment>(
      "invoicePaymentPresenter",
      null,
      InvoicePaymentPresenter::class.java
  ) {
    override fun bind(fragment: InvoicePaymentFragment, presenter: MvpPresenter<*>) {
      fragment.invoicePaymentPresenter = presenter as InvoicePaymentPresenter
    }

    override fun providePresenter(fragment: InvoicePaymentFragment): MvpPresenter<*> {
      // The binding calls the no-argument constructor directly and does not ask the fragment, so
      // nothing from the fragment reaches the presenter's constructor.
      return InvoicePaymentPresenter()
    }
  }
}
