/*
 * Holds the per-request values (both ids and the settings flag) from construction, and in
 * createPresenter combines them with the collaborators passed in to build a WebEntryPresenter.
 */
package welrera.ru.commonapp.ui.webEntry

import android.content.Context
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.utils.biometric.BiometricSettings

class WebEntryPresenterFactory(
    private val pushRequestId: String,
    private val requestId: String,
    private val settingsChanged: Boolean
) {
    fun createPresenter(
        biometricPrefs: BiometricSettings,
        accountContext: AccountState,
        webEntryModel: WebEntryModel,
        processManager: ProcessManagerFacade,
        context: Context
    ): WebEntryPresenter {
        // Named arguments matter here because the factory takes pushRequestId first while the
        // presenter takes requestId first, and both are Strings.
        return WebEntryPresenter(
            requestId = requestId,
            pushRequestId = pushRequestId,
            settingsChanged = settingsChanged,
            biometricPrefs = biometricPrefs,
            accountContext = accountContext,
            webEntryModel = webEntryModel,
            processManager = processManager,
            applicationContext = context  // Передаем контекст явно
        )
    }
}
