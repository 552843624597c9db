/*
 * Drives the web-entry confirmation screen for one push request. On first attach it reads the
 * account state once, pushes the screen flags to the view and may ask for a biometric prompt after
 * a short pause. A biometric success or the user's choice leads to requestApproval, which picks
 * one of two WebEntryModel calls by settingsChanged. It then shows a result message, waits two
 * seconds and closes the fragment.
 */
package welrera.ru.commonapp.ui.webEntry

import android.annotation.SuppressLint
import android.content.Context
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.utils.biometric.BiometricHelper
import welrera.ru.commonapp.utils.biometric.BiometricKeyManager
import welrera.ru.commonapp.utils.biometric.BiometricResult
import welrera.ru.commonapp.utils.biometric.BiometricSettings
import welrera.ru.commonapp.utils.biometric.BiometricStatus
import moxy.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class WebEntryPresenter(
    private val requestId: String,
    private val pushRequestId: String,
    private val settingsChanged: Boolean,
    private val biometricPrefs: BiometricSettings,
    private val accountContext: AccountState,
    private val webEntryModel: WebEntryModel,
    private val processManager: ProcessManagerFacade,
    private val applicationContext: Context
) : BaseMvpPresenter<WebEntryView>() {
    
    /**
     * Cached from hasPersonalAccount in onFirstViewAttach and stays false until then;
     * requestApproval reads this cached value.
     */
    private var personalAccount = false
    
    @SuppressLint("CheckResult")
    fun requestApproval(isAccept: Boolean) {
        // settingsChanged false sends a login push approval using both ids; true sends
        // acceptAuthByPush, where pushRequestId is not used.
        val approvalRequest = if (!settingsChanged) {
            webEntryModel.sendLoginPushApprove2(pushRequestId, requestId, isAccept)
        } else {
            webEntryModel.acceptAuthByPush2(requestId, isAccept)
        }
        
        approvalRequest
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // Background processes are stopped only for accounts without the personal-account
                // flag.
                if (!personalAccount) {
                    processManager.stopProcesses()
                }
                
                if (isAccept) {
                    viewState.onSuccess()
                } else {
                    // A rejection uses one of two texts, one for a denied login and one for a
                    // denied settings change.
                    if (!settingsChanged) {
                        viewState.showRejectMessage("Отказано во входе в личный кабинет")
                    } else {
                        viewState.showRejectMessage("Отказано в изменении настроек входа в личный кабинет")
                    }
                }
            }
            .delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe(
                { viewState.closeFragment(!hasPersonalAccount()) },
                { showError(it) }
            )
    }
    
    fun showError(error: Throwable) {
        val errorMessage = error.message
        // Errors with a null message show nothing.
        if (errorMessage != null) {
            viewState.showErrorMessage(errorMessage)
        }
    }
    
    fun hasPersonalAccount(): Boolean {
        return accountContext.canEditAccount()
    }
    
    /**
     * Success approves the request. UnrecoverableError shows the prompt again with no cipher and
     * with settingsChanged false. Other results are ignored.
     */
    fun onBiometricResult(biometricResult: BiometricResult) {
        when (biometricResult) {
            is BiometricResult.Success -> {
                requestApproval(true)
            }
            is BiometricResult.UnrecoverableError -> {
                viewState.showBiometricPrompt(null, false)
            }
            else -> {}
        }
    }
    
    private fun checkBiometricAvailable(): Boolean {
        // All three must hold, and && stops early, so the key state is checked only when the
        // hardware is available and the user has enabled biometrics.
        return BiometricHelper.isBiometricAvailable(applicationContext) &&
                biometricPrefs.isBiometricEnabled() &&
                BiometricKeyManager.checkKeyState() == BiometricStatus.VALID
    }
    
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        
        personalAccount = hasPersonalAccount()
        
        viewState.setSettingsChanged(settingsChanged)
        viewState.setPersonalAccount(personalAccount)
        // Biometrics are enabled for personal accounts and login is enabled for the rest, so
        // exactly one of the two is on.
        viewState.setBiometricEnabled(personalAccount)
        viewState.setLoginEnabled(!personalAccount)
        
        scope.launch {
            // After a 300 ms pause, the prompt with a decrypt cipher is shown only for accounts
            // without the personal-account flag and only when checkBiometricAvailable passes.
            delay(300)
            if (!personalAccount &&
                checkBiometricAvailable()) {
                viewState.showBiometricPrompt(
                    BiometricKeyManager.getDecryptCipher(),
                    settingsChanged
                )
            }
        }
    }
    
    companion object
}
