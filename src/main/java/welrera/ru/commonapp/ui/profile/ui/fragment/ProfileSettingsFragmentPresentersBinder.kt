/*
 * Tells Moxy how to create the fragment's presenter and assign it to the fragment's presenter
 * field. providePresenter delegates creation to the fragment's createPresenter, and bind casts the
 * result and assigns it to the field.
 */
package welrera.ru.commonapp.ui.profile.ui.fragment

import welrera.ru.commonapp.ui.profile.presentation.presenter.ProfileSettingsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProfileSettingsFragment$$PresentersBinder` :
    PresenterBinder<ProfileSettingsFragment>() {
    /**
     * Describes the field named "presenter" with a null tag and type ProfileSettingsPresenter.
     */
    inner class PresenterFieldBinding :
        PresenterField<ProfileSettingsFragment>(
            "presenter",
            null,
            ProfileSettingsPresenter::class.java
        ) {
        override fun bind(`object`: ProfileSettingsFragment, presenter: MvpPresenter<*>) {
            // The cast matches createPresenter's return type, so it holds for presenters this
            // binding provides.
            `object`.presenter = presenter as ProfileSettingsPresenter
        }

        override fun providePresenter(`object`: ProfileSettingsFragment): MvpPresenter<*> {
            return `object`.createPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ProfileSettingsFragment>> {
        return mutableListOf(PresenterFieldBinding())
    }
}
