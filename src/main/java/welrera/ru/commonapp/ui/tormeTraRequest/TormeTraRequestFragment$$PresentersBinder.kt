/*
 * Tells Moxy how to fill TormeTraRequestFragment's presenter field: the holder asks the fragment's
 * providePresenter for a TormeTraRequestPresenter, and bind writes it into the field after the
 * cast.
 */
package welrera.ru.commonapp.ui.tormeTraRequest

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TormeTraRequestFragment$$PresentersBinder` : PresenterBinder<TormeTraRequestFragment>() {

    class PresenterHolder :
        PresenterField<TormeTraRequestFragment>("presenter", null, TormeTraRequestPresenter::class.java) {

        override fun bind(target: TormeTraRequestFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TormeTraRequestPresenter
        }

        override fun providePresenter(delegateTag: TormeTraRequestFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in TormeTraRequestFragment>> {
        // Each call returns one new holder.
        return listOf(PresenterHolder())
    }
}
