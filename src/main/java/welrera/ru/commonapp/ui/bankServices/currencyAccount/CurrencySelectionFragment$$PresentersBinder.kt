/*
 * Lets Moxy fill the presenter field of CurrencySelectionFragment. The single PresenterHolder asks
 * the fragment's createPresenter for the instance. bind then casts it to
 * CurrencySelectionPresenter and stores it, so createPresenter has to return that type.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CurrencySelectionFragment$$PresentersBinder` : PresenterBinder<CurrencySelectionFragment>() {

    class PresenterHolder :
        PresenterField<CurrencySelectionFragment>("presenter", null, CurrencySelectionPresenter::class.java) {

        override fun bind(target: CurrencySelectionFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CurrencySelectionPresenter
        }

        override fun providePresenter(delegateTag: CurrencySelectionFragment): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in CurrencySelectionFragment>> {
        return listOf(PresenterHolder())
    }
}
