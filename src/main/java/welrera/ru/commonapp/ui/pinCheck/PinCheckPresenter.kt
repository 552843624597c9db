/*
 * Presenter for a PIN and biometric unlock screen. On first attach it starts an early sync, checks
 * the biometric key and sets up the PIN view, optionally prompting for biometrics at once. A
 * correct PIN or a biometric result leads to loginWithMethod, which logs in, records analytics and
 * then routes by the registration state of the default company. Routing either returns the auth
 * result, switches to the first registration-completed company (reloading roles and bank
 * accounts), or fetches a token to open registration. cryptoCipher carries the cipher between
 * startBiometricAuth, showCachedCipher and clearCipher.
 */
package welrera.ru.commonapp.ui.pinCheck

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import app.analytics6.CommandListener
import logging.error
import logging.errorThrowableMessage
import logging.warnThrowable
import logging.warnThrowableMessage
import app.providers.FeatureToggleRepository
import analytics.events2.LoggedInEvent
import app.di.factory.BlockType
import auth2.PinStorage
import bankaccounts.BankAccountsApi

import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.crypto.Cipher

import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.baseComponent.Dismissible
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.core.UserIdentityTracker
import welrera.ru.commonapp.service.push.FcmTokenManager
import welrera.ru.commonapp.utils.PinHelper
import welrera.ru.commonapp.utils.biometric.BiometricHelper
import welrera.ru.commonapp.utils.biometric.BiometricKeyManager
import welrera.ru.commonapp.utils.biometric.BiometricSettings
import welrera.ru.commonapp.utils.biometric.BiometricStatus
import welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AccountTokenProvider
import welrera.ru.repository.account.CompaniesInfo
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers

import moxy.InjectViewState

import ru.welrera.core.network.error.ApiError
import ru.welrera.core.network.error.PermissionErrorData

import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class PinCheckPresenter(
        private val model: PinCheckAuthorizer,
        private val pinHelper: PinHelper,
        private val processManager: ProcessManagerFacade,
        private val biometricPrefs: BiometricSettings,
        private val firebaseAnalytics: FirebaseAnalytics,
        private val applicationContext: Context,
        private val secretHolder: PinStorage,
        private val pushSession: FcmTokenManager,
        private val analyticsTracker: CommandListener,
        private val pinExpiredManager: Dismissible,
        private val garsaToService: FeatureToggleRepository,
        private val baseData: UserSettings,
        private val currentCompanyIdProvider: UserIdentityTracker,
        private val bankAccountService: BankAccountsApi,
        private val accountContext: AccountState,
        private val authBaseModel: AccountTokenProvider
) : BaseMvpPresenter<PinCheckView>() {

    /**
     * Set only when startBiometricAuth obtains a cipher. showCachedCipher re-shows it and
     * clearCipher drops it.
     */
    private var cryptoCipher: Cipher? = null
    /**
     * Starts at 0 and changes only through setPinStatus. logPinExpiredEvent passes it to
     * LoggedInEvent.SystemTheme.fromUiMode.
     */
    private var pinStatus: Int = 0

    override fun onDestroy() {
        super.onDestroy()
        viewState
    }

    @SuppressLint("CheckResult")
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        pushSession.observeTokenUnregistration(applicationContext)
        // Sync errors are only logged as warnings, so a failed sync never blocks unlocking. The
        // subscription is disposed on destroy through addDestroyableAlt.
        model.startEarlySync()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {},
                        { warnThrowable(it) }
                ).addDestroyableAlt()
        // This local shadows the pinStatus field and holds the biometric key state, not the value
        // from setPinStatus.
        val pinStatus = BiometricKeyManager.checkKeyState()
        // An invalidated key is removed and biometrics are switched off in settings, so later
        // attaches take the PIN-only branch.
        if (pinStatus == BiometricStatus.INVALIDATED) {
            BiometricKeyManager.removeKey()
            biometricPrefs.setBiometricEnabled(false)
            viewState.showFingerprintDisabledDialog()
        } else if (BiometricHelper.isBiometricAvailable(applicationContext) && pinStatus == BiometricStatus.VALID && biometricPrefs.isBiometricEnabled()) {
            // Biometrics are offered only when the hardware is available, the key is VALID and the
            // user enabled them. The prompt starts by itself only while processManager is not
            // active.
            viewState.updatePinFragment(true)
            if (!processManager.isActive) {
                startBiometricAuth()
            }
        } else {
            viewState.updatePinFragment(false)
        }

        viewState.openMainScreen()
    }

    private fun logPinExpiredEvent(){
        // The event is sent only when pinExpiredManager.canDismiss() returns false.
        if (!pinExpiredManager.canDismiss()) { analyticsTracker.onCommand(LoggedInEvent(LoggedInEvent.SystemTheme.fromUiMode(pinStatus)))}
    }

    fun setPinStatus(u: Int) {
        pinStatus = u
    }

    fun checkPin(pinCode: CharArray) {
        // An exception while checking counts like a wrong PIN: the input is cleared and no login
        // starts.
        try {
            if (pinHelper.checkPin(pinCode)) {
                loginWithMethod("pin")
            } else {
                resetPinView()
            }
        } catch (ex: java.lang.Exception) {
            warnThrowableMessage(ex, "checkPin  error ")
            resetPinView()
        }
    }

    fun clearCipher() {
        this.cryptoCipher = null
    }

    fun loginWithMethod(method: String) {
        // When model.shouldSkipPin() is true, getUnblockedAccount replaces login. The success
        // handler runs once per emitted item, so routing repeats if the source emits more than
        // once.
        try {
            (if (model.shouldSkipPin()) model.getUnblockedAccount() else model.login())
                    .applyObservableSchedulers()
                    .doOnSubscribe {
                        // The loader shows on subscribe and hides on terminate, which covers both
                        // completion and error.
                        viewState.showLoader()
                    }
                    .doOnTerminate { viewState.hideLoader() }
                    .subscribe(
                            {
                                // A successful login is recorded before routing starts, and the
                                // expired event is checked afterwards.
                                logPinLogin(method)
                                routeAfterLogin()
                                logPinExpiredEvent()
                            },
                            { ex ->
                                errorThrowableMessage(ex, "AUTH FAILED")
                                // On failure, the failed login is recorded, the input is cleared,
                                // and the error and PIN input are shown, so a failed biometric
                                // login falls back to the PIN.
                                logLoginEvent(false, method)
                                resetPinView()
                                viewState.showError(ex)
                                viewState.showPinInput()
                            }
                    )
                    .addDetachable()
        } catch (ex: java.lang.Exception) {
            // Only exceptions thrown while building the chain reach here, and they just clear the
            // input.
            warnThrowable(ex)
            resetPinView()
        }
    }

    private fun logPinLogin(method: String) {
        logLoginEvent(true, method)
    }

    fun showCachedCipher() {
        // Does nothing when no cipher is cached.
        cryptoCipher?.let { viewState.showBiometricPrompt(it) }
    }

    fun clearSession() {
        // The stored secret is cleared before processManager.logout().
        secretHolder.clear()
        processManager.logout()
    }

    fun startBiometricCheck() {
        startBiometricAuth()
    }

    /**
     * Example: a PIN success with biometrics available but disabled logs result=true,
     * method="pin", has_finger=true and auth_by_finger_enabled=false.
     */
    private fun logLoginEvent(isLogined: Boolean, type: String) {
        val bundle = Bundle()
        bundle.putBoolean("result", isLogined)
        bundle.putString("method", type)
        bundle.putBoolean("has_finger", BiometricHelper.isBiometricAvailable(applicationContext))
        bundle.putBoolean("auth_by_finger_enabled", biometricPrefs.isBiometricEnabled())
        firebaseAnalytics.logEvent("login", bundle)
    }

    @SuppressLint("CheckResult")
    private fun startBiometricAuth() {
        // On success the cipher is cached before the prompt shows. On failure only a warning is
        // logged, no prompt appears and PIN entry remains.
        createCipherSingle().applySingleSchedulers().subscribe(
                { cipher ->
                    cryptoCipher = cipher
                    viewState.showBiometricPrompt(cipher)
                },
                { error ->
                    warnThrowable(error)
                }
        ).addDestroyableAlt()
    }

    private fun resetPinView() {
        viewState.clearPinInput()
    }

    private fun createCipherSingle(): Single<Cipher> {
        // A null cipher becomes the "ErrorCreationCryptoObject" error, which reaches the warning
        // branch of startBiometricAuth.
        return Single.create {
            val cipher = BiometricKeyManager.getDecryptCipher()
            if (cipher != null) {
                it.onSuccess(cipher)
            } else {
                it.onError(Exception("ErrorCreationCryptoObject"))
            }
        }
    }

    private fun routeAfterLogin() {
        // With no account nothing is routed. With an account but no default company, kotlin.error
        // throws IllegalStateException inside the login success handler.
        baseData.account?.let { account ->
            getCurrentCompany()?.let { company ->
                if ("RegistrationCompleted" == company.registrationState) {
                    // The default company has completed registration, so the feature cache is
                    // cleared and the view gets the auth result directly.
                    garsaToService.clearCache()
                    viewState.returnAuthResult()
                } else {
                    // The first registration-completed company is chosen. The view receives the
                    // auth result whether the switch succeeds or fails.
                    if (account.getRegistrationCompletedCompanies().size > 0) {
                        garsaToService.clearCache()
                        switchCompany(account.getRegistrationCompletedCompanies()[0])
                                .applyCompletableSchedulers()
                                .subscribe(
                                        { viewState.returnAuthResult() },
                                        { viewState.returnAuthResult() }
                                ).addDestroyableAlt()
                    } else {
                        // No company has completed registration, so a token is fetched to open
                        // registration.
                        loadAuthorization()
                    }
                }
            } ?: kotlin.error("No companies found in account")
        }
    }

    private fun loadAuthorization() {
        // Blocking progress is shown here and again on subscribe. Nothing in this method hides it;
        // errors only go to showError.
        viewState.showBlockingProgress()
        authBaseModel.getToken()
                .applySingleSchedulers()
                .doOnSubscribe { viewState.showBlockingProgress() }
                .subscribe(
                        { authResult ->
                            viewState.openRegistration(authResult)
                        },
                        { viewState.showError(it) }
                )
                .addDestroyableAlt()
    }

    private fun switchCompany(company: CompaniesInfo): Completable {
        // The company id and tracker ids are set at call time, before anything subscribes to the
        // returned Completable.
        baseData.setCompanyId(company)
        currentCompanyIdProvider.setIds(company.id, company.crmId)
        // Roles are stored into permissions, then all bank accounts are loaded and the result is
        // mapped back to the company. Errors go to recoverCompany; remaining errors log a warning
        // and reload the account state. Successes also reload the account state, and values are
        // dropped in the final Completable.
        return authBaseModel.service.getAccountRoles()
                .doOnNext { companiesPermissions -> baseData.permissions = companiesPermissions }
                .flatMap { bankAccountService.getAllBankAccounts().toObservable() }
                .map { company }
                .onErrorResumeNext { throwable: Throwable -> recoverCompany(company, throwable) }
                .doOnError {
                    "ProcessManager".warnThrowableMessage(it, "CompanyChangedProcess failed.")
                    accountContext.reloadAccountState()
                }
                .doOnNext { accountContext.reloadAccountState() }
                .flatMapCompletable { Completable.complete() }
    }

    fun getCurrentCompany(): CompaniesInfo? {
        // The default company comes from the settings object, not from the account.
        return baseData.getDefaultCompany2()
    }

    private fun recoverCompany(company: CompaniesInfo, throwable: Throwable): Observable<CompaniesInfo> {
        val error = ApiError.create(throwable)
        val observable: Observable<CompaniesInfo>
        // "AccessOnlyFirstUsers" adds the block and emits the company, so the switch counts as a
        // success. "PermissionsError" adds the block from the error data but still propagates the
        // error. Any other type only propagates.
        when (error.exceptionType) {
            "AccessOnlyFirstUsers" -> {
                company.addBlock(BlockType.ACCESS_ONLY_FIRST_USERS.blockType)
                observable = Observable.just(company)
            }
            "PermissionsError" -> {
                company.addBlock((error.errorData as PermissionErrorData).blockType)
                observable = Observable.error(throwable)
            }
            else -> {
                observable = Observable.error(throwable)
            }
        }

        return observable
    }

    companion object
}
