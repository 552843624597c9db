/*
 * Connects JalsaLiaActionPresenter to JalsaLiaActionView for Moxy through one presenter field. The
 * presenter comes from the view's providePresenter, and bind stores it in view.presenter.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.jalsaLiaAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `JalsaLiaActionView$$PresentersBinder`: PresenterBinder<JalsaLiaActionView>() {

    override fun getPresenterFields(): MutableList<PresenterField<in JalsaLiaActionView>> {
        return arrayListOf(JalsaLiaActionPresenterField())
    }

    /**
     * The tag must equal the one on JalsaLiaActionView's presenter annotations.
     */
    inner class JalsaLiaActionPresenterField: PresenterField<JalsaLiaActionView>("JalsaLiaActionPresenter", null, JalsaLiaActionPresenter::class.java) {

        override fun bind(delegated: JalsaLiaActionView, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns the Provider's
            // JalsaLiaActionPresenter.
            delegated.presenter = presenter as JalsaLiaActionPresenter
        }

        override fun providePresenter(delegated: JalsaLiaActionView): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
