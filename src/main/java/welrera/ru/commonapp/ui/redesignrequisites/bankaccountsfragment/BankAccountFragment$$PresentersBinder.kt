/*
 * Gives Moxy the single presenter field of BankAccountFragment. When no presenter is stored, the
 * fragment's providePresenter builds one, and bind writes it into target.presenter.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BankAccountFragment$$PresentersBinder` : PresenterBinder<BankAccountFragment>() {

    class PresenterHolder :
        PresenterField<BankAccountFragment>("presenter", null, welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment.BankAccountPresenter::class.java) {

        override fun bind(target: BankAccountFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment.BankAccountPresenter
        }

        override fun providePresenter(delegateTag: BankAccountFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in BankAccountFragment>> {
        return listOf(PresenterHolder())
    }
}
