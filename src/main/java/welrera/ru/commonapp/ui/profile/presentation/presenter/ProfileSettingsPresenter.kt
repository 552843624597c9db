/*
 * Drives a profile settings screen: it shows the cached user info, works out which login options
 * to offer, and uploads a new avatar chosen through a shared upload-state stream. On first attach
 * it renders the profile, starts the login-options load and subscribes to file results. Each of
 * its three subscriptions is disposed before being replaced and is passed to addDestroyableAlt.
 * Turning biometrics on takes two steps: onBiometricToggled hands an encrypt cipher to the view,
 * and onBiometricResult saves the outcome and updates the buttons.
 */
package welrera.ru.commonapp.ui.profile.presentation.presenter

import android.content.Context
import app.badge.AppIconBadgeManager
import app.files.ActFile
import app.files.UploadStateProvider
import io.reactivex.disposables.Disposable
import logging.debugThrowable
import logging.warn
import logging.warnThrowable
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.profile.IProfileInteractor
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.utils.biometric.BiometricHelper
import welrera.ru.commonapp.utils.biometric.BiometricKeyManager
import welrera.ru.commonapp.utils.biometric.BiometricResult
import welrera.ru.commonapp.utils.biometric.BiometricSettings
import welrera.ru.commonapp.utils.biometric.BiometricStatus
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import security2.BiometricView
import java.util.concurrent.TimeUnit

class ProfileSettingsPresenter(
    private val profileInteractor: IProfileInteractor,
    private val accountContext: AccountState,
    private val baseUrl: String,
    private val biometricPrefs: BiometricSettings,
    private val mediaListener: UploadStateProvider,
    private val applicationContext: Context,
    private val appIconBadgeManager: AppIconBadgeManager,
    private val processManager: ProcessManagerFacade,
    private val garsaToService: FeatureToggleRepository
) : BaseMvpPresenter<BiometricView>() {

    companion object {
        /**
         * Used to keep only this screen's results from the shared upload-state stream.
         */
        private const val PROFILE_PHOTO_REQUEST_CODE = "profile_photo_request_code"
    }

    private var fileResultSubscription: Disposable? = null
    private var uploadSubscription: Disposable? = null
    private var authTypeSubscription: Disposable? = null

    /**
     * Each new file disposes of any upload still running, so only the latest file's result reaches
     * the success or failure handlers.
     */
    private fun uploadAvatar(file: ActFile) {
        viewState.showSuccess()
        uploadSubscription.disposeIfNotDisposed()

        val source = profileInteractor.loadAvatarBase64(file)
            .applyObservableSchedulers()
        uploadSubscription = source.subscribe(
            this::onUploadAvatarSuccess,
            this::onUploadAvatarFailed
        ).addDestroyableAlt()
    }

    private fun loadAuthTypeState() {
        authTypeSubscription.disposeIfNotDisposed()
        viewState.showCancelled()

        // The value emitted by observeInitialized is used as canSelectAuthType. For each emission,
        // canChangeCodeWord is queried and paired, so first is the code word flag and second the
        // auth-type flag. Results then wait one second before reaching the view.
        val source = garsaToService
            .observeInitialized()
            .flatMap { canSelectAuthType ->
                profileInteractor
                    .canChangeCodeWord()
                    .map { canChangeCodeword ->
                        Pair(canChangeCodeword, canSelectAuthType)
                    }
            }
            .delay(1, TimeUnit.SECONDS)
            .applyObservableSchedulers()

        authTypeSubscription = source.subscribe(
            {
                // Biometrics count as on only when the preference is set and the key manager
                // reports a VALID key, so a saved preference with an invalid key shows as off.
                val code = biometricPrefs.isBiometricEnabled() &&
                    BiometricKeyManager.checkKeyState() == BiometricStatus.VALID
                updateBiometricState(it.first, code, it.second)
            },
            { warnThrowable(it) }
        ).addDestroyableAlt()
    }

    private fun updateBiometricState(
        canChangeCodeword: Boolean,
        enabled: Boolean,
        canSelectAuthType: Boolean
    ) {
        // With no biometric hardware, both button flags are false whatever enabled says. Otherwise
        // the second flag is true and the first follows enabled; for example, preference on and
        // key valid gives (true, true).
        val available = BiometricHelper.isBiometricAvailable(applicationContext)
        if (available) {
            viewState.setButtonsEnabled(enabled, true)
        } else {
            viewState.setButtonsEnabled(false, false)
        }
        viewState.setPasswordRules(available, canChangeCodeword, garsaToService.isEnabled(FeatureToggle.UseSecretKeyForChangePhone), canSelectAuthType)
    }

    private fun subscribeToFileResults() {
        fileResultSubscription.disposeIfNotDisposed()
        fileResultSubscription = mediaListener
            .getUploadStates()
            .filter { it.requestCode == PROFILE_PHOTO_REQUEST_CODE }
            .map { it.files }
            .subscribe(
                { uploadAvatar(it[0]) },
                { warnThrowable(it) }
            ).addDestroyableAlt()
    }

    private fun onUploadAvatarSuccess(url: String) {
        // Stores the returned string as the avatar id on the cached user info, then re-renders the
        // profile. With no user info, nothing is stored or shown.
        accountContext.getUserInfo()?.avatarId = url
        viewState.showAuthenticating()
        showProfile()
    }

    private fun onUploadAvatarFailed(e: Throwable) {
        viewState.showAuthError(e)
        debugThrowable(e)
    }

    private fun showProfile() {
        accountContext.getUserInfo()?.let {
            viewState.showPasswordInfo(it, baseUrl)
        }
    }

    //Биометрия
    fun onBiometricToggled(enabled: Boolean) {
        // Enabling does not save the preference here; that happens in onBiometricResult once the
        // view has used the cipher. If no cipher can be made, only a warning is logged and the
        // preference stays as it was. Disabling takes effect at once.
        if (enabled) {
            val cipher = BiometricKeyManager.getEncryptCipher()
            if (cipher != null) {
                viewState.showCipher(cipher)
            } else {
                warn("Can not create Cipher for biometric")
            }
        } else {
            biometricPrefs.setBiometricEnabled(false)
        }
    }

    fun restartApp() {
        processManager.activate()
    }

    override fun onFirstViewAttach() {
        showProfile()
        loadAuthTypeState()
        subscribeToFileResults()
    }

    fun onBiometricResult(result: BiometricResult) {
        when (result) {
            is BiometricResult.Success -> {
                biometricPrefs.setBiometricEnabled(true)
                viewState.setButtonsEnabled(true, true)
            }

            is BiometricResult.UnrecoverableError -> {
                biometricPrefs.setBiometricEnabled(false)
                viewState.setButtonsEnabled(false, false)
            }

            BiometricResult.NegativeButton,
            BiometricResult.Canceled -> {
                biometricPrefs.setBiometricEnabled(false)
                viewState.setButtonsEnabled(false, true)
            }

            // A single unrecognised attempt keeps the prompt open, so nothing changes yet.
            BiometricResult.Failed -> Unit
        }
    }

    fun clearAppIconBadge() {
        // Clears the badge shown on the app icon.
        appIconBadgeManager.clear()
    }
}
