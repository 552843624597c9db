/*
 * Connects EventsFragment to its EventsPresenter for Moxy. When Moxy holds no presenter for the
 * "presenter" tag, it asks providePresenter for one, which the fragment's provide builds. It then
 * calls bind to store that presenter in the fragment's presenter property.
 */
package welrera.ru.commonapp.ui.redesignevents

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `EventsFragment$$PresentersBinder` : PresenterBinder<EventsFragment>() {

    inner class PresenterFieldBinder : PresenterField<EventsFragment>(
                "presenter",
               null,
                EventsPresenter::class.java
    ) {
        /**
         * The cast fails with ClassCastException if Moxy hands over a presenter of another class.
         */
        override fun bind(
                moxyReflectorPresenterFieldTarget: EventsFragment,
                presenter: MvpPresenter<*>) {
            moxyReflectorPresenterFieldTarget.presenter = presenter as EventsPresenter
        }

        override fun providePresenter(moxyReflectorPresenterFieldTarget: EventsFragment): MvpPresenter<*> {
            return moxyReflectorPresenterFieldTarget.provide()
        }
    }

    /**
     * A new list with this single binding on each call.
     */
    override fun getPresenterFields(): List<PresenterField<in EventsFragment>> {
        return arrayListOf<PresenterField<in EventsFragment>>(
                PresenterFieldBinder())
    }
}
