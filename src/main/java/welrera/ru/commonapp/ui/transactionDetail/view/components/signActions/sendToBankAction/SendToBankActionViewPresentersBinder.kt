/*
 * Tells Moxy that `SendToBankActionView` has one presenter field, tagged
 * "SendToBankActionPresenter". Moxy creates the presenter through the view's `providePresenter`
 * and stores it in `view.presenter` through `bind`.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.sendToBankAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SendToBankActionView$$PresentersBinder` : PresenterBinder<SendToBankActionView>() {

    inner class SendToBankActionPresenterField : PresenterField<SendToBankActionView>("SendToBankActionPresenter", null, SendToBankActionPresenter::class.java) {
        override fun bind(view: SendToBankActionView, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy supplies any other presenter type for this tag.
            view.presenter = presenter as SendToBankActionPresenter
        }

        override fun providePresenter(view: SendToBankActionView): MvpPresenter<*> {
            return view.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SendToBankActionView>> {
        // The capacity of 1 matches the single presenter field.
        val fields = ArrayList<PresenterField<in SendToBankActionView>>(1)
        fields.add(SendToBankActionPresenterField())
        return fields
    }
}
