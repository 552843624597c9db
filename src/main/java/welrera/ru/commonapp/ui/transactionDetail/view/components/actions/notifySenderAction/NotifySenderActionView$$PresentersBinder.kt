/*
 * Lets Moxy create and inject the presenter of NotifySenderActionView. One holder, tagged
 * NotifySenderPresenter, obtains the instance from the view's providePresenter. bind then casts it
 * back and stores it in the view's presenter property.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifySenderAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `NotifySenderActionView$$PresentersBinder` : PresenterBinder<NotifySenderActionView>() {

    class PresenterHolder :
        PresenterField<NotifySenderActionView>("NotifySenderPresenter", null, NotifySenderPresenter::class.java) {

        override fun bind(target: NotifySenderActionView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NotifySenderPresenter
        }

        override fun providePresenter(delegateTag: NotifySenderActionView): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in NotifySenderActionView>> {
        return listOf(PresenterHolder())
    }
}
