/*
 * Tells Moxy how to attach CancelRiskyActionPresenter to CancelRiskyActionView. A single presenter
 * field gets the instance from the view's providePresenter, and bind writes it into
 * view.presenter.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRiskyAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CancelRiskyActionView$$PresentersBinder` : PresenterBinder<CancelRiskyActionView>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CancelRiskyActionView>> {
        return arrayListOf(CancelRiskyActionPresenterField())
    }

    inner class CancelRiskyActionPresenterField : PresenterField<CancelRiskyActionView>("CancelRiskyActionPresenter", null, CancelRiskyActionPresenter::class.java) {

        override fun bind(delegated: CancelRiskyActionView, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns a CancelRiskyActionPresenter.
            delegated.presenter = presenter as CancelRiskyActionPresenter
        }

        override fun providePresenter(delegated: CancelRiskyActionView): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
