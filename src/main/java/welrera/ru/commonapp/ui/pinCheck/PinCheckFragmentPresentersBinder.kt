/*
 * Binds PinCheckFragment's "presenter" field for Moxy: its single PresenterField gets the
 * presenter from the fragment's providePresenter and assigns it back to the fragment, cast to
 * PinCheckPresenter.
 */
package welrera.ru.commonapp.ui.pinCheck

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PinCheckFragment$$PresentersBinder` : PresenterBinder<PinCheckFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PinCheckFragment>> {
        return mutableListOf(PinPresenterField())
    }

    inner class PinPresenterField :
        PresenterField<PinCheckFragment>("presenter", null, PinCheckPresenter::class.java) {

        override fun bind(view: PinCheckFragment, presenter: MvpPresenter<*>) {
            view.presenter = presenter as PinCheckPresenter
        }

        override fun providePresenter(view: PinCheckFragment): MvpPresenter<*> = view.providePresenter()
    }
}
