/*
 * Lets Moxy create and set the presenter of SignCurrencyDraftActionView. It lists one field, named
 * "presenter", which Moxy uses to get a presenter from the view and write it back into the view.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SignCurrencyDraftActionView$$PresentersBinder` : PresenterBinder<SignCurrencyDraftActionView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SignCurrencyDraftActionView>> {
        val result = java.util.ArrayList<PresenterField<in SignCurrencyDraftActionView>>(1)
        result.add(SignCurrencyDraftPresenterField())
        return result
    }

    inner class SignCurrencyDraftPresenterField : PresenterField<SignCurrencyDraftActionView>(
            "presenter",
            null,
            SignCurrencyDraftActionPresenter::class.java
    ) {

        /**
         * The cast holds because the presenter passed here is the one made by providePresenter
         * below.
         */
        override fun bind(target: SignCurrencyDraftActionView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SignCurrencyDraftActionPresenter
        }

        /**
         * Delegates to the view, which takes a new presenter from the injected Provider, so
         * presenterProvider must already be set.
         */
        override fun providePresenter(target: SignCurrencyDraftActionView): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
