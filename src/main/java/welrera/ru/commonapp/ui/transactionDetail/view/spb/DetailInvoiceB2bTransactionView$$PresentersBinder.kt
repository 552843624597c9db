/*
 * Lets Moxy create and inject the presenter of DetailInvoiceB2bTransactionView. One holder, tagged
 * presenter, obtains a DetailInvoiceB2bTransactionPresenter from the view's providePresenter. Moxy
 * then hands it to bind, which casts it and assigns it to the view's presenter property.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DetailInvoiceB2bTransactionView$$PresentersBinder` : PresenterBinder<DetailInvoiceB2bTransactionView>() {

    class PresenterHolder :
        PresenterField<DetailInvoiceB2bTransactionView>("presenter", null, DetailInvoiceB2bTransactionPresenter::class.java) {

        override fun bind(target: DetailInvoiceB2bTransactionView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DetailInvoiceB2bTransactionPresenter
        }

        override fun providePresenter(delegateTag: DetailInvoiceB2bTransactionView): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in DetailInvoiceB2bTransactionView>> {
        return listOf(PresenterHolder())
    }
}
