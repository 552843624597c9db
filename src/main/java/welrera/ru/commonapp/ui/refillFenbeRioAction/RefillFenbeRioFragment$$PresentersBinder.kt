/*
 * Tells Moxy how to fill the presenter field of RefillFenbeRioFragment. Moxy takes the single
 * binding from the list, has it create a RefillFenbeRioPresenter, and then has it assign that
 * instance to the fragment.
 */
package welrera.ru.commonapp.ui.refillFenbeRioAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RefillFenbeRioFragment$$PresentersBinder` :
    PresenterBinder<RefillFenbeRioFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in RefillFenbeRioFragment>> =
        ArrayList<PresenterField<in RefillFenbeRioFragment>>(1).apply {
            add(PresenterBinding())
        }

    inner class PresenterBinding :
        PresenterField<RefillFenbeRioFragment>("presenter", null, RefillFenbeRioPresenter::class.java) {

        override fun bind(target: RefillFenbeRioFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over any other presenter type.
            target.presenter = presenter as RefillFenbeRioPresenter
        }

        override fun providePresenter(fragment: RefillFenbeRioFragment): MvpPresenter<*> {
            return RefillFenbeRioPresenter()
        }
    }
}
