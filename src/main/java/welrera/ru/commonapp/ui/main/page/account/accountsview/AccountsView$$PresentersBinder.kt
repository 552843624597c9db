/*
 * Declares to Moxy the one presenter field of AccountsView, tagged "presenter" with a null
 * presenter ID, filled with a BankAccountsPresenter from the view's providePresenter.
 */
package welrera.ru.commonapp.ui.main.page.account.accountsview

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AccountsView$$PresentersBinder` : PresenterBinder<AccountsView>() {

    class PresenterHolder :
        PresenterField<AccountsView>("presenter", null, BankAccountsPresenter::class.java) {

        override fun bind(target: AccountsView, presenter: MvpPresenter<*>) {
            // Any other presenter class makes this cast throw ClassCastException.
            target.presenter = presenter as BankAccountsPresenter
        }

        override fun providePresenter(delegateTag: AccountsView): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in AccountsView>> {
        return listOf(PresenterHolder())
    }
}
