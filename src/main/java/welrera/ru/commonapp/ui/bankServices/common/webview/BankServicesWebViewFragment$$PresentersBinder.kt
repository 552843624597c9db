/*
 * Lets Moxy fill BankServicesWebViewFragment's presenter field. Creation goes through the
 * fragment's providePresenter, which takes the instance from presenterProvider. That provider is
 * injected in onPreCreate, so injection has to happen before Moxy asks for the presenter. bind
 * then casts the instance and stores it.
 */
package welrera.ru.commonapp.ui.bankServices.common.webview

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BankServicesWebViewFragment$$PresentersBinder` : PresenterBinder<BankServicesWebViewFragment>() {

    class PresenterHolder :
        PresenterField<BankServicesWebViewFragment>("presenter", null, BankServiceWebViewPresenter::class.java) {

        override fun bind(target: BankServicesWebViewFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BankServiceWebViewPresenter
        }

        override fun providePresenter(delegateTag: BankServicesWebViewFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in BankServicesWebViewFragment>> {
        return listOf(PresenterHolder())
    }
}
