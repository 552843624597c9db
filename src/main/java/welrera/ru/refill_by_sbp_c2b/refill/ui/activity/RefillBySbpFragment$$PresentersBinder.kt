/*
 * Tells Moxy how to fill the fragment's presenter field. It supplies a single binding that creates
 * the presenter through the fragment's own providePresenter method and then assigns the instance
 * back to the fragment with a cast.
 */
package welrera.ru.refill_by_sbp_c2b.refill.ui.activity

import java.util.ArrayList

import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter.RefillBySbpPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RefillBySbpFragment$$PresentersBinder` : PresenterBinder<RefillBySbpFragment>() {

    override fun getPresenterFields(): List<PresenterField<in RefillBySbpFragment>> = ArrayList<PresenterField<in RefillBySbpFragment>>(1).apply {
        this.add(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding :
        PresenterField<RefillBySbpFragment>(
            "presenter",
            null,
            RefillBySbpPresenter::class.java
        ) {

        override fun bind(fragment: RefillBySbpFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing in the same instance that providePresenter created
            // for this field.
            fragment.presenter = presenter as RefillBySbpPresenter
        }

        override fun providePresenter(fragment: RefillBySbpFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
