/*
 * Runs a two-step PIN setup screen. The first entry is held and the second must match it; the PIN
 * is then encrypted and saved, the account is refetched, and biometric enrollment may be offered
 * before leaving the screen. pinStep and firstPin carry state between calls to onPinEntered, while
 * cipher and biometricPending let attachView show the prompt again after the view is recreated.
 * After the sync, checkBiometricAvailability chooses between requestBiometricCipher and
 * proceedToMain. proceedToMain opens the main screen, switches to a company whose registration is
 * completed, or loads a token to open registration. Blocking work runs on the io scheduler and its
 * results are observed on the main thread.
 */
package welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.presenter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import logging.error
import logging.errorThrowableMessage
import logging.warnThrowable
import logging.warnThrowableMessage
import app.di.factory.BlockType
import analytics.events2.LoggedInEvent
import bankaccounts.BankAccountsApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.ref.WeakReference
import java.util.Arrays
import javax.crypto.Cipher
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.core.UserIdentityTracker
import welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AccountTokenProvider
import welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.model.PinCalculationModel
import welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.view.PinCalculationView
import welrera.ru.commonapp.utils.biometric.BiometricHelper
import welrera.ru.commonapp.utils.biometric.BiometricKeyManager
import welrera.ru.commonapp.utils.biometric.BiometricResult
import welrera.ru.commonapp.utils.biometric.BiometricSettings
import welrera.ru.commonapp.utils.PinHelper
import welrera.ru.repository.account.CompaniesInfo
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError
import ru.welrera.core.network.error.PermissionErrorData
import app.providers.FeatureToggleRepository
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import app.analytics6.CommandListener
import welrera.ru.utils.applySingleSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Презентер управления экраном расчёта и подтверждения PIN-кода
 */
@InjectViewState
class PinCalculatePresenter(
    private val activityRef: WeakReference<FragmentActivity>,
    private val model: PinCalculationModel,
    private val pinHelper: PinHelper,
    private val biometricPrefs: BiometricSettings,
    private val applicationContext: Context,
    private val analyticsTracker: CommandListener,
    private val garsaToService: FeatureToggleRepository,
    private val baseData: UserSettings,
    private val currentCompanyIdProvider: UserIdentityTracker,
    private val bankAccountService: BankAccountsApi,
    private val accountContext: AccountState,
    private val authBaseModel: AccountTokenProvider
) : BaseMvpPresenter<PinCalculationView>() {

    /**
     * Текущий шаг ввода PIN: 0 — первый ввод, 1 — подтверждение
     */
    private var pinStep = 0

    /**
     * Сохранённый первый PIN для сравнения при подтверждении
     */
    private var firstPin: CharArray? = null

    /**
     * Ожидающий в очереди криптографический шифр для биометрии
     */
    private var cipher: Cipher? = null

    /**
     * Флаг, указывающий, ожидает ли пользователь отклика биометрии
     */
    private var biometricPending = false

    /**
     * Системная тема приложения для аналитики входа
     */
    private var systemTheme = 0

    init {
        // The flag is cleared when the presenter is built, so it becomes true only after a Success
        // result in onBiometricResult; a flow that is left unfinished keeps biometrics off.
        biometricPrefs.setBiometricEnabled(false)
    }

    /**
     * Сохранение PIN, отправка на сервер и аналитика входа
     */
    private fun saveAndFinish(pin: CharArray) {
        // encodePin can return null; then nothing is saved, but the server sync and the analytics
        // event below still run.
        val pinData = encodePin(pin)
        pinData?.let { model.savePin(it) }

        // sendOnServer only subscribes and returns at once, so the login event below is sent
        // before the account fetch finishes.
        sendOnServer()

        // The theme is whatever setSystemTheme last stored; if it was never called, 0 is passed to
        // fromUiMode.
        analyticsTracker.onCommand(
            LoggedInEvent(
                LoggedInEvent.SystemTheme.fromUiMode(
                    systemTheme
                )
            )
        )
    }

    /**
     * Обработка ошибок, связанных с переключением компаний
     */
    private fun handleCompanyError(company: CompaniesInfo, e: Throwable): Observable<CompaniesInfo> {
        val apiError = ApiError.create(e)

        // The branch is chosen by the exceptionType string of the ApiError built from the
        // throwable; any other type is passed on unchanged.
        return when (apiError.exceptionType) {
            "AccessOnlyFirstUsers" -> {
                // This case is recovered: the company is marked with a block and emitted as a
                // normal value, so selectCompany still reloads the account state and completes.
                company.addBlock(BlockType.ACCESS_ONLY_FIRST_USERS.blockType)
                Observable.just(company)
            }

            "PermissionsError" -> {
                // The block type is taken from the error data and recorded on the company, but the
                // error is still raised, so the doOnError path in selectCompany runs.
                company.addBlock((apiError.errorData as PermissionErrorData).blockType)
                Observable.error(e)
            }

            else -> Observable.error(e)
        }
    }

    /**
     * Синхронизация с сервером и запуск процесса биометрии
     */
    private fun sendOnServer() {
        try {
            // The account is fetched on io and the biometric check runs after it. The loader is
            // shown on subscribe and hidden after either success or error.
            val disposable = model.fetchAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapObservable { checkBiometricAvailability() }
                .doOnSubscribe { viewState.showLoader() }
                .doAfterTerminate { viewState.hideLoader() }
                .subscribe(
                    { isAvailable: Boolean ->
                        if (isAvailable) requestBiometricCipher()
                        else proceedToMain()

                    }
                ) { throwable: Throwable -> handleError(throwable) }

            disposable.addDestroyableAlt()
        } catch (e: Exception) {
            // This catch only sees exceptions thrown while the chain is built; errors inside the
            // stream go to handleError.
            warnThrowableMessage(this, e, "Error in sendOnServer ")
        }
    }

    /**
     * Переход к главному экрану или к регистрации компании
     */
    private fun proceedToMain() {
        // Without an account the method returns silently, and no navigation happens.
        val acc = baseData.account ?: return

        val defaultCompany = currentCompany()

        if (defaultCompany == null) {
            error(this, "No has any company")
            return
        }

        when {
            "RegistrationCompleted" == defaultCompany.registrationState -> {
                garsaToService.clearCache()
                viewState.navigateToMainScreen()
            }

            acc.registrationCompletedCompanies.size > 0 -> {
                // текущая компания не завершила регистрацию — переключаемся на первую завершившую
                garsaToService.clearCache()
                // The app switches to the first completed company. Success and failure both open
                // the main screen, so a failed switch still leaves this screen.
                selectCompany(acc.registrationCompletedCompanies[0])
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { viewState.navigateToMainScreen() },
                        { viewState.navigateToMainScreen() }
                    )
                    .addDestroyableAlt()
            }

            else -> {
                // No company has completed registration, so the user is sent to the registration
                // flow.
                fetchCompanyAndContinue()
            }
        }
    }

    private fun storeFirstPin(pin: CharArray) {
        // The caller's array is stored by reference, not copied. Raising pinStep makes the next
        // onPinEntered call a confirmation.
        firstPin = pin
        pinStep++
        viewState.showPinInputState()
    }

    private fun selectCompany(company: CompaniesInfo): Completable {
        // The local company id and tracker ids change at once, before any network call, so they
        // stay switched even if the chain below fails.
        baseData.setCompanyId(company)
        currentCompanyIdProvider.setIds(company.id, company.crmId)

        // Roles are fetched and stored as permissions, then bank accounts are loaded. The result
        // is replaced by the company so the error handler and doOnNext work on it.
        return authBaseModel.service.getAccountRoles()
            .doOnNext { baseData.setPermissions(it) }
            .flatMap { bankAccountService.getAllBankAccounts().toObservable() }
            .map { company }
            // при ошибке доступа возвращаем исходную компанию
            .onErrorResumeNext { throwable: Throwable ->
                handleCompanyError(
                    company,
                    throwable
                )
            }
            .doOnError {
                warnThrowableMessage(
                    "ProcessManager",
                    it,
                    "CompanyChangedProcess failed."
                )

                // On failure the account state is reloaded here, and on success in doOnNext.
                // Either way one reload happens per call.
                accountContext.reloadAccountState()
            }
            .doOnNext { accountContext.reloadAccountState() }
            .flatMapCompletable {
                // Each emitted company maps to an empty Completable, so the result completes once
                // the upstream completes, or fails with its error.
                Completable.complete()
            }
    }

    /**
     * Загрузка токена и переход на регистрацию компании
     */
    private fun fetchCompanyAndContinue() {
        // The blocking progress is hidden both before the request and again when it is subscribed.
        // The token obtained goes straight to the registration screen.
        viewState.hideBlockingProgress()

        val disposable = authBaseModel.getToken()
            .applySingleSchedulers()
            .doOnSubscribe { viewState.hideBlockingProgress() }
            .subscribe(
                { viewState.openRegistration(it) }
            ) { e -> viewState.showError(e) }

        disposable.addDestroyableAlt()
    }

    /**
     * Проверка наличия биометрии и разрешения USE_FINGERPRINT
     */
    private fun checkBiometricAvailability(): Observable<Boolean> {
        val strongBiometricEnabled = BiometricHelper.isBiometricAvailable(applicationContext)
        val activity = activityRef.get()

        // The check yields false without asking for permission if strong biometrics are absent,
        // the activity is gone, or its fragment manager has saved state.
        if (!strongBiometricEnabled || activity == null || activity.supportFragmentManager.isStateSaved) {
            return Observable.just(false)
        }

        return try {
            // The USE_FINGERPRINT permission is requested. Only if it is granted is availability
            // checked again through checkBiometricAvailabilityInner.
            RxPermissions(activity)
                .request("android.permission.USE_FINGERPRINT")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { granted: Boolean ->
                    if (granted) {
                        checkBiometricAvailabilityInner()
                    } else {
                        Observable.just(false)
                    }
                }
        } catch (throwable: Throwable) {
            // Only exceptions thrown while the request is set up are caught here; they are logged
            // and treated as biometrics being unavailable.
            errorThrowableMessage(this, throwable, "Ошибка при аутентификации")
            Observable.just(false)
        }
    }

    private fun checkBiometricAvailabilityInner(): Observable<Boolean> {
        // The availability check runs again when subscribed, emits exactly one Boolean and then
        // completes.
        return Observable.create<Boolean> { emitter ->
            val hasStrongBox = BiometricHelper.isBiometricAvailable(applicationContext)
            if (hasStrongBox) {
                emitter.onNext(true)
            } else {
                emitter.onNext(false)
            }
            emitter.onComplete()
        }
    }

    private fun encodePin(pin: CharArray): String? {
        return pinHelper.encryptPin(pin)
    }

    /**
     * обработка ошибок: сброс состояния и возврат назад при неправильном хэше
     */
    private fun handleError(e: Throwable) {
        // The model's PIN state is cleared for every error. A WrongHashException navigates back;
        // any other error shows its user-friendly message.
        model.clearPinState()

        val apiError = ApiError.create(e)

        if (apiError.hasExceptionType("WrongHashException")) {
            viewState.navigateBack()
        } else {
            viewState.showMessage(apiError.userFriendlyMessage)
        }
    }

    /**
     * Запуск системного BiometricPrompt с ранее полученным шифром
     */
    fun onBiometricPromptRequested() {
        // The pending flag is set before the cipher check, so with no cipher yet the call only
        // marks the prompt as wanted.
        biometricPending = true
        val c = cipher ?: return
        viewState.showBiometricPrompt(c)
    }

    /**
     * Возвращает текущую выбранную компанию или null
     */
    fun currentCompany(): CompaniesInfo? {
        return baseData.defaultCompany2
    }

    /**
     * Присоединение View и восстановление текущего UI (если был ожидающий BiometricPrompt)
     */
    override fun attachView(view: PinCalculationView) {
        super.attachView(view)
        // After the view is recreated, the prompt is shown again only if it is still pending and a
        // cipher was obtained.
        if (biometricPending) {
            val c = cipher ?: return
            viewState.showBiometricPrompt(c)
        }
    }

    /**
     * Обработка ввода PIN: первый ввод или подтверждение
     */
    fun onPinEntered(pin: CharArray) {
        // Step 0 stores the entry; any other step compares it. For example, 1234 followed by 1235
        // makes Arrays.equals false, so the loader is reset while pinStep stays 1. The next entry
        // is then compared with 1234 again.
        if (pinStep == 0) {
            storeFirstPin(pin)
        } else {
            if (!Arrays.equals(firstPin, pin)) {
                viewState.resetLoader()
            } else {
                saveAndFinish(pin)
            }
        }
    }

    /**
     * Запись текущей темы
     */
    fun setSystemTheme(systemTheme: Int) {
        this.systemTheme = systemTheme
    }

    /**
     * Получение шифра для BiometricPrompt
     */
    fun requestBiometricCipher() {
        val disposable = Single.fromCallable {
            // The decrypt cipher is obtained off the main thread. A null cipher, or an error,
            // skips biometrics and goes straight to proceedToMain.
            BiometricKeyManager.getDecryptCipher()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { c ->
                    cipher = c
                    // The cipher field is assigned before this check, so a null result also
                    // replaces any cipher obtained earlier.
                    if (c != null) {
                        biometricPending = true
                        viewState.showBiometricPrompt(c)
                    } else {
                        proceedToMain()
                    }
                },
                { throwable ->
                    warnThrowable(this, throwable)
                    proceedToMain()
                }
            )
        disposable.addDestroyableAlt()
    }

    /**
     * Обработка результата BiometricPrompt и продолжение запуска
     */
    fun onBiometricResult(result: BiometricResult) {
        // Success turns biometrics on and NegativeButton or UnrecoverableError turn them off; both
        // then continue. Canceled shows the skip dialog without navigating.
        when (result) {
            is BiometricResult.Success -> {
                biometricPending = false
                biometricPrefs.setBiometricEnabled(true)
                proceedToMain()
            }

            BiometricResult.NegativeButton, is BiometricResult.UnrecoverableError -> {
                biometricPending = false
                biometricPrefs.setBiometricEnabled(false)
                proceedToMain()
            }

            BiometricResult.Canceled -> {
                biometricPending = false
                viewState.showSkipDialog()
            }

            BiometricResult.Failed -> {
                // Просто ошибка попытки — ничего не делаем
            }
        }
    }

    /**
     * Первый вход в экран расчёта и подтверждения PIN
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The account is fetched once on first attach and the result is ignored; errors are only
        // logged.
        model
            .fetchAccount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { warnThrowable("AuthorisedProcess", it) })
            .also { it.addDestroyableAlt() }
    }

    /**
     * Пользователь отказался от биометрии
     */
    fun onBiometricDisabled() {
        // This follows the same path as the negative button: the prompt is no longer pending,
        // biometrics stay off, and navigation continues.
        biometricPending = false
        biometricPrefs.setBiometricEnabled(false)
        proceedToMain()
    }

    /**
     * Сброс шага ввода PIN
     */
    fun resetAttempts() {
        // Only the step is reset; firstPin keeps its array until the next first entry replaces it.
        pinStep = 0
    }

}
