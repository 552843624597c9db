/*
 * Declares to Moxy the one presenter field of AccountPageView, tagged "presenter" with a null
 * presenter ID, created by the view's createPresenter.
 */
package welrera.ru.commonapp.ui.main.page.account

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AccountPageView$$PresentersBinder` : PresenterBinder<AccountPageView>() {

    class PresenterHolder :
        PresenterField<AccountPageView>("presenter", null, AccountPresenter::class.java) {

        override fun bind(target: AccountPageView, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if Moxy hands over anything but an AccountPresenter.
            target.presenter = presenter as AccountPresenter
        }

        override fun providePresenter(delegateTag: AccountPageView): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in AccountPageView>> {
        return listOf(PresenterHolder())
    }
}
