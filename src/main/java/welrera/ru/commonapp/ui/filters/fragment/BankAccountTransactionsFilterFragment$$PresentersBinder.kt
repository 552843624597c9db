/*
 * Lets the Moxy delegate create and attach the filter presenter of
 * BankAccountTransactionsFilterFragment. The one field holder gets it from
 * createBankAccountFilterPresenter and stores it in bankAccountFilterPresenter.
 */
package welrera.ru.commonapp.ui.filters.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsBankAccountFilterPresenter

class `BankAccountTransactionsFilterFragment$$PresentersBinder` : PresenterBinder<BankAccountTransactionsFilterFragment>() {

    class BankAccountFilterPresenterHolder :
        PresenterField<BankAccountTransactionsFilterFragment>("bankAccountFilterPresenter", null, AbsBankAccountFilterPresenter::class.java) {

        override fun bind(target: BankAccountTransactionsFilterFragment, presenter: MvpPresenter<*>) {
            // Any subclass of AbsBankAccountFilterPresenter passes this cast. Any other type
            // throws ClassCastException.
            target.bankAccountFilterPresenter = presenter as AbsBankAccountFilterPresenter
        }

        override fun providePresenter(delegateTag: BankAccountTransactionsFilterFragment): MvpPresenter<*> {
            return delegateTag.createBankAccountFilterPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in BankAccountTransactionsFilterFragment>> {
        return listOf(BankAccountFilterPresenterHolder())
    }
}
