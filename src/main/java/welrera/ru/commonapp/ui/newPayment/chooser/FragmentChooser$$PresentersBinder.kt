/*
 * Connects FragmentChooser to its ChooserPresenter for Moxy: the single field, tagged "presenter",
 * is created by the fragment's createPresenter and written back into its presenter property.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FragmentChooser$$PresentersBinder` : PresenterBinder<FragmentChooser>() {
    inner class ChooserPresenterField : PresenterField<FragmentChooser>(
        "presenter",
        null,
        ChooserPresenter::class.java
    ) {
        /**
         * Casts to ChooserPresenter, so a presenter of any other class fails here with
         * ClassCastException.
         */
        override fun bind(chooser: FragmentChooser, presenter: MvpPresenter<*>) {
            chooser.presenter = presenter as ChooserPresenter
        }

        override fun providePresenter(chooser: FragmentChooser): MvpPresenter<*> {
            return chooser.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in FragmentChooser>> {
        return arrayListOf(ChooserPresenterField())
    }
}
