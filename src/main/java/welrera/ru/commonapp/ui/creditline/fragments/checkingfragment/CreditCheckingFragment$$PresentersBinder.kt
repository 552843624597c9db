/*
 * Links CreditCheckingFragment to Moxy's presenter handling through one field tagged "presenter".
 * To create the presenter, Moxy calls the fragment's provider method. bind then casts the result
 * and stores it in the fragment's presenter property.
 */
package welrera.ru.commonapp.ui.creditline.fragments.checkingfragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CreditCheckingFragment$$PresentersBinder` : PresenterBinder<CreditCheckingFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CreditCheckingFragment>> {
        return mutableListOf(presenter)
    }

    /**
     * The null argument is the presenter id, and the class is what the cast in bind relies on.
     */
    private val presenter = object : PresenterField<CreditCheckingFragment>("presenter", null, CreditCheckingPresenter::class.java) {

        override fun bind(target: CreditCheckingFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CreditCheckingPresenter

        }

        override fun providePresenter(delegateTarget: CreditCheckingFragment): MvpPresenter<*> {
            return delegateTarget.provideCreditCheckingPresenter()
        }
    }
}
