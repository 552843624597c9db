/*
 * Connects ConfirmClarifyActionView to its presenter for Moxy through one field tagged
 * "ConfirmClarifyActionPresenter". The view creates the presenter, and bind stores the instance in
 * the view.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmClarifyAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ConfirmClarifyActionView$$PresentersBinder` : PresenterBinder<ConfirmClarifyActionView>() {

    override fun getPresenterFields(): List<PresenterField<in ConfirmClarifyActionView>> {
        val result = ArrayList<PresenterField<in ConfirmClarifyActionView>>(1)
        result.add(ConfirmClarifyActionPresenterField())
        return result
    }

    inner class ConfirmClarifyActionPresenterField :
        PresenterField<ConfirmClarifyActionView>(
            "ConfirmClarifyActionPresenter",
            null,
            ConfirmClarifyActionPresenter::class.java
        ) {

        override fun bind(target: ConfirmClarifyActionView, presenter: MvpPresenter<*>) {
            // Safe only because providePresenter is declared to return
            // ConfirmClarifyActionPresenter.
            target.presenter = presenter as ConfirmClarifyActionPresenter
        }

        override fun providePresenter(delegateTarget: ConfirmClarifyActionView): MvpPresenter<*> {
            // This depends on the view's presenterProvider already being injected.
            return delegateTarget.providePresenter()
        }
    }
}
