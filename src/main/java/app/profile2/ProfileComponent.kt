/*
 * Contract for the profile feature's injector. It fills the code-word and profile-settings
 * fragments in place and exposes the two matching presenters as properties, leaving their
 * construction to whoever implements it.
 */
package app.profile2

import welrera.ru.commonapp.ui.profile.presentation.presenter.ChangeCodeWordPresenter
import welrera.ru.commonapp.ui.profile.presentation.presenter.ProfileSettingsPresenter
import welrera.ru.commonapp.ui.profile.ui.fragment.ChangeCodeWordFragment
import welrera.ru.commonapp.ui.profile.ui.fragment.ProfileSettingsFragment

interface ProfileComponent {
    fun injectChangeCodeWord(changeCodeWordFragment: ChangeCodeWordFragment)
    fun injectProfileSettings(profileSettingsFragment: ProfileSettingsFragment)
    val profileSettingsPresenter: ProfileSettingsPresenter
    val changeCodeWordPresenter: ChangeCodeWordPresenter
}
