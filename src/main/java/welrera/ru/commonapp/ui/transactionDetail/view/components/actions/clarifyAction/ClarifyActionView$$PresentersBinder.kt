/*
 * Moxy binder for ClarifyActionView with a single presenter field tagged "ClarifyActionPresenter".
 * To create the presenter, Moxy calls providePresenter, which defers to the view's
 * @ProvidePresenter method. bind then casts the result and stores it in the view's presenter
 * field. The tag matches the one on the view's annotations.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ClarifyActionView$$PresentersBinder` : PresenterBinder<ClarifyActionView>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ClarifyActionView>> {
        return mutableListOf(ClarifyActionPresenterField())
    }

    inner class ClarifyActionPresenterField : PresenterField<ClarifyActionView>(
        "ClarifyActionPresenter", null,
        ClarifyActionPresenter::class.java
    ) {
        override fun bind(target: ClarifyActionView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ClarifyActionPresenter
        }

        override fun providePresenter(target: ClarifyActionView): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
