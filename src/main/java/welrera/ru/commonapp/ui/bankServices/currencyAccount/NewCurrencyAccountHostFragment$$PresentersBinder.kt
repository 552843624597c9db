/*
 * Connects the fragment's presenter property to Moxy: the single field binding creates the
 * presenter through the fragment's own providePresenter, then writes it into the fragment as a
 * NewCurrencyAccountPresenter.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `NewCurrencyAccountHostFragment$$PresentersBinder` :
    PresenterBinder<NewCurrencyAccountHostFragment>() {

    inner class `PresenterFieldBinding` :
        PresenterField<NewCurrencyAccountHostFragment>(
            "presenter", null, NewCurrencyAccountPresenter::class.java
        ) {

        /**
         * The non-null cast throws if the presenter is null or of any other class, so only a
         * NewCurrencyAccountPresenter can be bound.
         */
        override fun bind(receiver: NewCurrencyAccountHostFragment,
                          presenter: MvpPresenter<*>?) {
            receiver.presenter = presenter as NewCurrencyAccountPresenter
        }

        override fun providePresenter(delegateTo: NewCurrencyAccountHostFragment):
                MvpPresenter<*> = delegateTo.providePresenter()
    }

    override fun getPresenterFields():
            List<PresenterField<in NewCurrencyAccountHostFragment>> =
        listOf(`PresenterFieldBinding`())
}
