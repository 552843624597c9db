/*
 * Tells Moxy how to fill the fragment's presenter field. getPresenterFields returns one
 * PresenterField. That field creates a new PhoneNotificationsSettingsPresenter in providePresenter
 * and assigns it to the fragment in bind.
 */
package welrera.ru.commonapp.ui.settings.notifications.phone

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `PhoneNotificationsSettingsFragment$$PresentersBinder` :
    PresenterBinder<PhoneNotificationsSettingsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in PhoneNotificationsSettingsFragment>> {
        // The capacity of 1 matches the single presenter field on the fragment.
        val presenterBinders = ArrayList<PresenterField<in PhoneNotificationsSettingsFragment>>(1)
        presenterBinders.add(
            /*
             * Bind presenter field of PhoneNotificationsSettingsFragment
             */
            PresenterFieldBinding()
        )
        return presenterBinders
    }

    /**
     * The arguments are the field name, a null tag and the presenter class.
     */
    inner class PresenterFieldBinding :
        PresenterField<PhoneNotificationsSettingsFragment>(
            "presenter",
            null,
            PhoneNotificationsSettingsPresenter::class.java
        ) {
        override fun bind(
            target: PhoneNotificationsSettingsFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because providePresenter only creates this presenter type.
            target.presenter = presenter as PhoneNotificationsSettingsPresenter
        }

        override fun providePresenter(target: PhoneNotificationsSettingsFragment): MvpPresenter<*> {
            // A new presenter with no arguments is built on each call.
            return PhoneNotificationsSettingsPresenter()
        }
    }
}
