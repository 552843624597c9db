/*
 * Tells Moxy how to give ConfirmActionView its presenter. The one field entry, tagged
 * "ConfirmActionPresenter", asks the view to create the presenter and then writes the resulting
 * instance back into the view's presenter property.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ConfirmActionView$$PresentersBinder` : PresenterBinder<ConfirmActionView>() {

    override fun getPresenterFields(): List<PresenterField<in ConfirmActionView>> {
        val result = ArrayList<PresenterField<in ConfirmActionView>>(1)
        result.add(ConfirmActionPresenterField())
        return result
    }

    inner class ConfirmActionPresenterField :
        PresenterField<ConfirmActionView>("ConfirmActionPresenter", null, ConfirmActionPresenter::class.java) {

        override fun bind(target: ConfirmActionView, presenter: MvpPresenter<*>) {
            // The cast relies on providePresenter below, which always returns a
            // ConfirmActionPresenter.
            target.presenter = presenter as ConfirmActionPresenter
        }

        override fun providePresenter(delegateTarget: ConfirmActionView): MvpPresenter<*> {
            // The view builds the presenter, so its injected provider must already be set when
            // Moxy calls this.
            return delegateTarget.providePresenter()
        }
    }
}
