/*
 * Moxy presenter binder for RefillAccountAnotherBankFragment, reporting one untagged field named
 * presenter. The fragment's createPresenter method builds the presenter. Bind casts the presenter
 * Moxy delivers to RefillAccountAnotherBankPresenter and assigns it to the fragment, so any other
 * type fails with ClassCastException.
 */
package welrera.ru.commonapp.ui.sbp.confirmation

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RefillAccountAnotherBankFragment$$PresentersBinder` : PresenterBinder<RefillAccountAnotherBankFragment>() {

    class PresenterHolder :
        PresenterField<RefillAccountAnotherBankFragment>("presenter", null, RefillAccountAnotherBankPresenter::class.java) {

        override fun bind(target: RefillAccountAnotherBankFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RefillAccountAnotherBankPresenter
        }

        override fun providePresenter(delegateTag: RefillAccountAnotherBankFragment): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in RefillAccountAnotherBankFragment>> {
        return listOf(PresenterHolder())
    }
}
