/*
 * Moxy binder for ClarifyOutcomeActionView with one presenter field under the tag "presenter".
 * Moxy creates the presenter through the view's @ProvidePresenter method, backed by an injected
 * Provider. bind casts the result and assigns it to the view's presenter field, which the view's
 * init block reads straight after delegate setup.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyOutcomeAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ClarifyOutcomeActionView$$PresentersBinder` : PresenterBinder<ClarifyOutcomeActionView>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ClarifyOutcomeActionView>> {
        return mutableListOf(ClarifyOutcomePresenterField())
    }

    inner class ClarifyOutcomePresenterField : PresenterField<ClarifyOutcomeActionView>(
        "presenter", null,
        ClarifyOutcomeActionPresenter::class.java
    ) {
        override fun bind(target: ClarifyOutcomeActionView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ClarifyOutcomeActionPresenter
        }

        override fun providePresenter(target: ClarifyOutcomeActionView): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
