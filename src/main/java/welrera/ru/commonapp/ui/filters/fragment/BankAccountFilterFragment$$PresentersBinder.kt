/*
 * Tells Moxy how to create the BankAccountFilterFragment presenter and how to store it. The only
 * field binding gets a presenter from the fragment's createPresenter. bind then assigns it to
 * bankAccountFilterPresenter, typed as the abstract AbsBankAccountFilterPresenter.
 */
package welrera.ru.commonapp.ui.filters.fragment

import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsBankAccountFilterPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BankAccountFilterFragment$$PresentersBinder` :
    PresenterBinder<BankAccountFilterFragment>() {

    override fun getPresenterFields(): List<PresenterField<in BankAccountFilterFragment>> {
        return ArrayList<PresenterField<in BankAccountFilterFragment>>(1).apply {
            add(BankAccountPresenterField())
        }
    }

    /**
     * Support presenter field bindings for [BankAccountFilterFragment]
     */
    inner class BankAccountPresenterField :
        PresenterField<BankAccountFilterFragment>(
            "bankAccountFilterPresenter",
            null,
            AbsBankAccountFilterPresenter::class.java
        ) {

        override fun bind(
            containingClass: BankAccountFilterFragment,
            presenter: MvpPresenter<*>
        ) {
            // Any subclass of AbsBankAccountFilterPresenter passes this cast; any other presenter
            // type throws ClassCastException.
            containingClass.bankAccountFilterPresenter = presenter as AbsBankAccountFilterPresenter
        }

        override fun providePresenter(targetObject: BankAccountFilterFragment): MvpPresenter<*> {
            // Because the declared type is abstract, the fragment's createPresenter decides which
            // concrete presenter the filter gets.
            return targetObject.createPresenter()
        }
    }
}
