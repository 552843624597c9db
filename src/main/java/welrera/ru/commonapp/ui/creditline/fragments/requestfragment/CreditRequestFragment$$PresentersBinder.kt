/*
 * Lets the Moxy delegate create and attach the presenter of CreditRequestFragment. The single
 * field holder gets the instance from the fragment's providePresenter, and bind stores it in the
 * fragment's presenter property.
 */
package welrera.ru.commonapp.ui.creditline.fragments.requestfragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CreditRequestFragment$$PresentersBinder` : PresenterBinder<CreditRequestFragment>() {

    class PresenterHolder :
        PresenterField<CreditRequestFragment>("presenter", null, CreditRequestPresenter::class.java) {

        override fun bind(target: CreditRequestFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter handed in is not a
            // CreditRequestPresenter.
            target.presenter = presenter as CreditRequestPresenter
        }

        override fun providePresenter(delegateTag: CreditRequestFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in CreditRequestFragment>> {
        return listOf(PresenterHolder())
    }
}
