/*
 * Moxy presenter binder for RefillFromOtherCardFragment, with one presenter field and no tag. The
 * field binder asks the fragment's providePresenter method to create the presenter, and bind
 * assigns the presenter Moxy passes back to the fragment's presenter property.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RefillFromOtherCardFragment$$PresentersBinder` :
    PresenterBinder<RefillFromOtherCardFragment>() {

    /**
     * A new mutable list holding one field binder is built on each call; the binder is an inner
     * class, so it is tied to this binder instance.
     */
    override fun getPresenterFields() =
        mutableListOf<PresenterField<in RefillFromOtherCardFragment>>(PresenterFieldBinder())

    /**
     * The name "presenter" and the class must match the fragment's field.
     */
    inner class PresenterFieldBinder :
        PresenterField<RefillFromOtherCardFragment>(
            "presenter",
            null,
            RefillFromOtherCardPresenter::class.java
        ) {

        override fun bind(
            target: RefillFromOtherCardFragment,
            presenter: MvpPresenter<*>
        ) {
            // Throws ClassCastException if given a presenter of another type.
            target.presenter = presenter as RefillFromOtherCardPresenter
        }

        override fun providePresenter(
            target: RefillFromOtherCardFragment
        ): MvpPresenter<*> {
            // Creation is left to the fragment, so how the presenter is built is decided there.
            return target.providePresenter()
        }
    }
}
