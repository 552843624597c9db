/*
 * Lets Moxy fill OpenCurrencyAccountFragment's presenter field. The one PresenterHolder builds the
 * presenter through the fragment's createPresenter, and bind stores it after casting it to
 * OpenCurrencyAccountPresenter. The name "presenter" given to PresenterField is the name of the
 * fragment property that bind assigns.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OpenCurrencyAccountFragment$$PresentersBinder` : PresenterBinder<OpenCurrencyAccountFragment>() {

    class PresenterHolder :
        PresenterField<OpenCurrencyAccountFragment>("presenter", null, OpenCurrencyAccountPresenter::class.java) {

        override fun bind(target: OpenCurrencyAccountFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OpenCurrencyAccountPresenter
        }

        override fun providePresenter(delegateTag: OpenCurrencyAccountFragment): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in OpenCurrencyAccountFragment>> {
        return listOf(PresenterHolder())
    }
}
