/*
 * Moxy view contract for the web-entry screen, called by WebEntryPresenter to set flags, show
 * messages and close.
 */
package welrera.ru.commonapp.ui.webEntry

import javax.crypto.Cipher
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface WebEntryView : MvpView {
    fun setSettingsChanged(settingsChanged: Boolean)
    fun setLoginEnabled(enabled: Boolean)
    fun setPersonalAccount(personalAccount: Boolean)
    fun showErrorMessage(errorMessage: String)
    fun showRejectMessage(rejectMessage: String)
    /**
     * needToKill is true when the presenter finds the account cannot be edited.
     */
    fun closeFragment(needToKill: Boolean)
    fun setBiometricEnabled(enabled: Boolean)
    fun onSuccess()

    /**
     * AddToEndSingleStrategy keeps only the latest prompt command in the view state, so a
     * reattached view replays at most one prompt.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showBiometricPrompt(decryptCipher: Cipher?, settingsChanged: Boolean)
}
