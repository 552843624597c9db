/*
 * Tells Moxy which presenter AccessBlockedFragment holds and how to get one: a single field builds
 * it through the fragment and stores it in the fragment's presenter property.
 */
package welrera.ru.commonapp.ui.accessblocked

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField


/**
 * Moxy finds this binder by the `AccessBlockedFragment$$PresentersBinder` name, so it must not be renamed.
 */
class `AccessBlockedFragment$$PresentersBinder` : PresenterBinder<AccessBlockedFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AccessBlockedFragment>> {
        // One entry, as the fragment has a single presenter.
        return mutableListOf(BlockedPresenterField())
    }

    inner class BlockedPresenterField :
        PresenterField<AccessBlockedFragment>("presenter", null, AccessBlockedPresenter::class.java) {

        override fun bind(view: AccessBlockedFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of another type.
            view.presenter = presenter as AccessBlockedPresenter
        }

        override fun providePresenter(view: AccessBlockedFragment): MvpPresenter<*> = view.providePresenter()
    }
}
