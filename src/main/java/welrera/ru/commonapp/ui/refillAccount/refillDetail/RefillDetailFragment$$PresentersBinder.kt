/*
 * Moxy reads the single field from getPresenterFields, asks providePresenter for a presenter when
 * none is stored for it, and then passes that presenter to bind.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Lets Moxy set RefillDetailFragment.presenter and build it through providePresenter, so the id
 * comes from the fragment arguments.
 */
class `RefillDetailFragment$$PresentersBinder` : PresenterBinder<RefillDetailFragment>() {
    override fun getPresenterFields(): List<PresenterField<in RefillDetailFragment>> =
        listOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<RefillDetailFragment>(
        "presenter",
        null,
        RefillDetailPresenter::class.java
    ) {

        // The cast throws ClassCastException if Moxy hands over anything other than a
        // RefillDetailPresenter.
        override fun bind(fragment: RefillDetailFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as RefillDetailPresenter
        }

        // This is called only when Moxy has no stored presenter for the field, so the fragment's
        // arguments must already be set by then.
        override fun providePresenter(fragment: RefillDetailFragment): MvpPresenter<*> =
            fragment.providePresenter()
    }
}
