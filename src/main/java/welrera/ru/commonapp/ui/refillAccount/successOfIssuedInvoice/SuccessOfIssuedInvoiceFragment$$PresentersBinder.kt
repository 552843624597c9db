/*
 * Moxy presenter binder for SuccessOfIssuedInvoiceFragment, with a single field named presenter
 * and no tag. The holder creates the presenter through the fragment's providePresenter method.
 * Bind then casts the presenter Moxy passes to SuccessOfIssuedInvoicePresenter and stores it in
 * the fragment's presenter property.
 */
package welrera.ru.commonapp.ui.refillAccount.successOfIssuedInvoice

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SuccessOfIssuedInvoiceFragment$$PresentersBinder` : PresenterBinder<SuccessOfIssuedInvoiceFragment>() {

    class PresenterHolder :
        PresenterField<SuccessOfIssuedInvoiceFragment>("presenter", null, SuccessOfIssuedInvoicePresenter::class.java) {

        override fun bind(target: SuccessOfIssuedInvoiceFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SuccessOfIssuedInvoicePresenter
        }

        override fun providePresenter(delegateTag: SuccessOfIssuedInvoiceFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SuccessOfIssuedInvoiceFragment>> {
        return listOf(PresenterHolder())
    }
}
