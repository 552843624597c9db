/*
 * Factory methods that build the two profile presenters from collaborators the caller supplies.
 * Each call runs a constructor and so returns a new presenter, with no caching or shared state
 * between calls.
 */
package app.profile2

import android.content.Context
import app.badge.AppIconBadgeManager
import app.files.UploadStateProvider
import app.providers.FeatureToggleRepository
import welrera.ru.bl.profile.IProfileInteractor
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogLauncher
import welrera.ru.commonapp.ui.profile.presentation.presenter.ChangeCodeWordPresenter
import welrera.ru.commonapp.ui.profile.presentation.presenter.ProfileSettingsPresenter
import welrera.ru.commonapp.utils.biometric.BiometricSettings
import app.analytics6.AnalyticsTracker

class ProfileModule {
    /**
     * Passes its four arguments to ChangeCodeWordPresenter in the same order. Any change to that
     * constructor's parameter order must be mirrored here.
     */
    fun provideChangeCodeWordPresenter(
        profileInteractor: IProfileInteractor,
        accountContext: AccountState,
        dialogLauncherView: StartupDialogLauncher,
        analyticsTracker: AnalyticsTracker
    ) = ChangeCodeWordPresenter(
        profileInteractor, accountContext, dialogLauncherView, analyticsTracker
    )

    /**
     * Forwards all nine arguments positionally. baseUrl is a bare String with no type guarding it,
     * so only the caller decides which URL the settings presenter receives.
     */
    fun provideProfileSettingsPresenter(
        profileInteractor: IProfileInteractor,
        accountContext: AccountState,
        baseUrl: String,
        biometricPrefs: BiometricSettings,
        mediaListener: UploadStateProvider,
        context: Context,
        appIconBadgeManager: AppIconBadgeManager,
        processManager: ProcessManagerFacade,
        garsaToService: FeatureToggleRepository
    ) = ProfileSettingsPresenter(
        profileInteractor,
        accountContext,
        baseUrl,
        biometricPrefs,
        mediaListener,
        context,
        appIconBadgeManager,
        processManager,
        garsaToService
    )
}
