/*
 * Binds PaymentReasonsDocsActionPresenter into PaymentReasonsDocsActionView for Moxy.
 * getPresenterFields returns a single field. That field obtains the presenter from the view's
 * createPresenter method and then writes it into the view's presenter property.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.paymentReasonsDocsAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PaymentReasonsDocsActionView$$PresentersBinder` : PresenterBinder<PaymentReasonsDocsActionView>() {

    override fun getPresenterFields(): List<PresenterField<in PaymentReasonsDocsActionView>> {
        val presenterField = PaymentReasonsDocsActionPresenterField()
        return arrayListOf(presenterField)
    }

    inner class PaymentReasonsDocsActionPresenterField : PresenterField<PaymentReasonsDocsActionView>(
        "presenter",
        null,
        PaymentReasonsDocsActionPresenter::class.java
    ) {
        override fun bind(
            targetView: PaymentReasonsDocsActionView,
            presenter: MvpPresenter<*>
        ) {
            // The cast is valid because this field registers PaymentReasonsDocsActionPresenter as
            // its presenter class, so Moxy hands back an instance of that type.
            targetView.presenter = presenter as PaymentReasonsDocsActionPresenter
        }

        override fun providePresenter(delegateView: PaymentReasonsDocsActionView): MvpPresenter<*> {
            return delegateView.createPresenter()
        }
    }
}
