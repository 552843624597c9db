/*
 * Lets Moxy create and inject the presenter of NotifyRecipientActionView. getPresenterFields
 * returns one holder tagged presenter. Moxy obtains a NotifyRecipientPresenter from the view's
 * providePresenter and hands it to bind, which casts it and stores it in the view's presenter
 * property.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifyRecipientAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `NotifyRecipientActionView$$PresentersBinder` : PresenterBinder<NotifyRecipientActionView>() {

    class PresenterHolder :
        PresenterField<NotifyRecipientActionView>("presenter", null, NotifyRecipientPresenter::class.java) {

        override fun bind(target: NotifyRecipientActionView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NotifyRecipientPresenter
        }

        override fun providePresenter(delegateTag: NotifyRecipientActionView): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in NotifyRecipientActionView>> {
        return listOf(PresenterHolder())
    }
}
