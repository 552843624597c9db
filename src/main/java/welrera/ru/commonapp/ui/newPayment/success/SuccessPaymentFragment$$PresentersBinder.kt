/*
 * Connects SuccessPaymentFragment to its presenter for Moxy. The one PresenterHolder gets the
 * instance from the fragment's providePresenter, and bind stores it in the fragment's presenter
 * field.
 */
package welrera.ru.commonapp.ui.newPayment.success

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SuccessPaymentFragment$$PresentersBinder` : PresenterBinder<SuccessPaymentFragment>() {

    /**
     * The first argument here is "SuccessPaymentPresenter", while the other binders pass
     * "presenter".
     */
    class PresenterHolder :
        PresenterField<SuccessPaymentFragment>("SuccessPaymentPresenter", null, SuccessPaymentPresenter::class.java) {

        override fun bind(target: SuccessPaymentFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SuccessPaymentPresenter
        }

        override fun providePresenter(delegateTag: SuccessPaymentFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SuccessPaymentFragment>> {
        return listOf(PresenterHolder())
    }
}
