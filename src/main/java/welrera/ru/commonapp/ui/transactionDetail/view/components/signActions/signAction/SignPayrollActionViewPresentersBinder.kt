/*
 * Lets Moxy create and set the presenter of SignPayrollActionView. The one listed field, named
 * "presenter", is used to get a presenter from the view and assign it back.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SignPayrollActionView$$PresentersBinder` : PresenterBinder<SignPayrollActionView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SignPayrollActionView>> {
        val result = java.util.ArrayList<PresenterField<in SignPayrollActionView>>(1)
        result.add(SignPayrollPresenterField())
        return result
    }

    inner class SignPayrollPresenterField : PresenterField<SignPayrollActionView>(
            "presenter",
            null,
            SignPayrollActionPresenter::class.java
    ) {

        /**
         * The cast holds because the presenter passed here comes from providePresenter below.
         */
        override fun bind(target: SignPayrollActionView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SignPayrollActionPresenter
        }

        /**
         * Uses the view's providePresenter, which reads presenterProvider, so that field must
         * already be injected.
         */
        override fun providePresenter(target: SignPayrollActionView): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
