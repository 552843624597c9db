/*
 * Moxy presenter binder for SbpOtherBankPaymentFragment, with a single untagged presenter field.
 * The fragment's providePresenter method creates the presenter. Bind casts the delivered presenter
 * to SbpOtherBankPaymentPresenter and stores it in the fragment's presenter property.
 */
package welrera.ru.commonapp.ui.sbp.settings

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SbpOtherBankPaymentFragment$$PresentersBinder` : PresenterBinder<SbpOtherBankPaymentFragment>() {

    class PresenterHolder :
        PresenterField<SbpOtherBankPaymentFragment>("presenter", null, SbpOtherBankPaymentPresenter::class.java) {

        override fun bind(target: SbpOtherBankPaymentFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SbpOtherBankPaymentPresenter
        }

        override fun providePresenter(delegateTag: SbpOtherBankPaymentFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SbpOtherBankPaymentFragment>> {
        return listOf(PresenterHolder())
    }
}
