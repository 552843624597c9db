/*
 * Lets Moxy create and inject the presenter of CancelInvoiceActionView. getPresenterFields returns
 * a list with one field. Moxy gets the presenter from the view's createPresenter under the tag
 * CancelInvoiceActionPresenter and then assigns it through bind.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelInvoiceAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CancelInvoiceActionView$$PresentersBinder` : PresenterBinder<CancelInvoiceActionView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CancelInvoiceActionView>> {
        val arrayList: ArrayList<PresenterField<in CancelInvoiceActionView>> = ArrayList(1)
        arrayList.add(InvoicePresenterField())
        return arrayList
    }

    /**
     * Declared inner, so each instance belongs to a binder, and getPresenterFields creates it from
     * the current one.
     */
    inner class InvoicePresenterField : PresenterField<CancelInvoiceActionView>("CancelInvoiceActionPresenter", null, CancelInvoiceActionPresenter::class.java) {
        override fun bind(delegateProvider: CancelInvoiceActionView, presenter: MvpPresenter<*>) {
            // The presenter here is the one providePresenter returned, so this cast holds.
            delegateProvider.presenter = presenter as CancelInvoiceActionPresenter
        }

        override fun providePresenter(delegateProvider: CancelInvoiceActionView): MvpPresenter<*> = delegateProvider.createPresenter()
    }
}
