/*
 * Drives a password-login screen with two countdowns kept in presenter fields: a restore cooldown
 * and a lockout after repeated failures. The restore cooldown starts after a successful restore
 * request, or on first attach from the stored sessionTimeout. The lockout starts after repeated
 * invalid-credential failures. Login and restore requests go through AuthService as Singles. Each
 * tick of an RxJava interval lowers the matching time-left field, and completion or error zeroes
 * it. The public methods check those fields first. While a countdown runs, they only pass its
 * remaining time to the view instead of calling the server.
 */
package welrera.ru.commonapp.ui.authorization.presentation.presenter

import app.auth3.CountdownView
import app.logging.debug
import auth.AuthService
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.repository.auth.serverApi.response.AuthLoginWithPasswordResponse
import welrera.ru.repository.auth.serverApi.response.AuthRestorePasswordResponse
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError

@InjectViewState
class AuthEnterPasswordPresenter(
    private val authInteractor: AuthService,
    private val baseData: UserSettings
) : BaseMvpPresenter<CountdownView>() {

    /**
     * Each request or timer keeps its own Disposable, so a repeated call can dispose the previous
     * one before starting again.
     */
    private var loginSubscription: Disposable? = null
    private var restoreSubscription: Disposable? = null
    private var enterTimerSubscription: Disposable? = null

    /**
     * Counts InvalidCredential failures. Reaching MAX_ENTER_ATTEMPTS (3) starts the lockout, and
     * resetEnterTimer or the first successful restore sets it back to 0.
     */
    private var failedAttempts: Int = 0
    /**
     * Seconds left on each countdown. A value of 0 or below means no countdown is running, which
     * is what the public methods test.
     */
    private var enterTimeLeft: Long = 0L
    private var restoreTimeLeft: Long = 0L

    /**
     * Number of successful restore requests. Only the first one clears the lockout, and
     * loginWithPassword tells the view whether it is still zero.
     */
    private var restoreCount: Int = 0

    override fun onFirstViewAttach() {
        // sessionTimeout is read as a millisecond timestamp. Example: if it was set 20 s ago,
        // timeSeconds is 20 and the restore timer resumes with 40 s left. After onRestoreTimeout
        // it reads as 60 s ago, so no timer starts.
        val timeSeconds: Long = (System.currentTimeMillis() - authInteractor.sessionTimeout) / 1000
        if (timeSeconds >= RESTORE_PASSWORD_TIME_IN_SECONDS) {
            cancelEnterTimer()
        } else {
            startRestoreTimer(RESTORE_PASSWORD_TIME_IN_SECONDS - timeSeconds)
        }
    }

    private fun startRestoreTimer(timeLeftSeconds: Long) {
        restoreTimeLeft = timeLeftSeconds
        cancelRestoreTimer()

        // interval(0, 1) emits at once, so take(n) gives n ticks at 0 to n-1 seconds. Example:
        // with 60 s the first tick leaves 59, the tick at 59 s leaves 0, and completion then calls
        // onRestoreTimeout.
        restoreSubscription = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .take(timeLeftSeconds)
            .applyObservableSchedulers()
            .subscribe(::onRestorePasswordTimerStep, ::onRestorePasswordTimerError, ::onRestoreTimeout)
            .addDestroyableAlt()
    }

    private fun cancelRestoreTimer() {
        restoreSubscription.disposeIfNotDisposed()
    }

    fun requestPasswordRestore(phone: String, enteringId: String) {
        // timerIsNotRunning
        if (restoreTimeLeft <= 0L) {
            // The restore request reuses restoreSubscription, so an earlier request still running
            // is disposed. On success, startRestoreTimer replaces it with the countdown.
            restoreSubscription.disposeIfNotDisposed()
            viewState.showResendButton()

            authInteractor.fetchEnteringResult(phone, enteringId).applySingleSchedulers()
                .subscribe(::onRestorePasswordSuccess, ::onRestorePasswordFailed)
                .let { restoreSubscription = it.addDestroyableAlt() }
        } else {
            // While the cooldown runs, no request is sent and the view gets the seconds still
            // left.
            viewState.showTimer(restoreTimeLeft)
        }
    }

    fun loginWithPassword(phone: String, password: String, enteringId: String) {
        // Login is sent only when no lockout is running and fewer than 3 failures have been
        // counted.
        if (enterTimeLeft <= 0L && (failedAttempts < MAX_ENTER_ATTEMPTS)) {
            loginSubscription.disposeIfNotDisposed()

            viewState.disableResend()

            authInteractor.authorizeByPassword(phone, password, enteringId)
                .applySingleSchedulers()
                .subscribe(::onLoginSuccess, ::onLoginFailed)
                .let { loginSubscription = it.addDestroyableAlt() }
        } else {
            // The second argument is true only before any successful restore.
            viewState.showTimerState(enterTimeLeft, restoreCount == 0)
        }
    }

    /**
     * This stores a time one whole cooldown ago, so the cooldown counts as over (the restore
     * request stored when it was sent). onFirstViewAttach measures elapsed time from this value.
     */
    private fun onRestoreTimeout() {
        restoreTimeLeft = 0L
        authInteractor.sessionTimeout = System.currentTimeMillis() - RESTORE_PASSWORD_TIME_IN_SECONDS * 1000
    }

    /**
     * Timer errors are only logged, and they clear the cooldown so a new restore request is
     * allowed.
     */
    private fun onRestorePasswordTimerError(e: Throwable) {
        debug(this, "onTimerError: ${e.message}")
        restoreTimeLeft = 0L
    }

    /**
     * Each one-second tick lowers the remaining cooldown by one.
     */
    private fun onRestorePasswordTimerStep(timerStep: Long) {
        restoreTimeLeft--
    }

    private fun onRestorePasswordSuccess(response: AuthRestorePasswordResponse) {
        viewState.showPhoneNumber(response.message)
        // Every successful restore starts the cooldown again at the full 60 s.
        startRestoreTimer(RESTORE_PASSWORD_TIME_IN_SECONDS)
        // при первой попытке ввода захотел восстановить пароль -> сбрасываем счетчик ввода пароля
        if (restoreCount == 0) {
            cancelEnterTimer()
            enterTimeLeft = 0L
            failedAttempts = 0
        }
        // Incremented after the check, so only the first success clears the lockout.
        restoreCount++
    }

    private fun onRestorePasswordFailed(e: Throwable) {
        viewState.showResendError(e)
    }

    /**
     * The field is set to the 1200 s constant, and the interval runs timeSeconds ticks before
     * completion calls resetEnterTimer. Since the only caller passes that same constant, the
     * lockout lasts 1200 s.
     */
    private fun startEnterTimer(timeSeconds: Long) {
        enterTimeLeft = DELAYED_TIME_ENTER_ATTEMPTS_SECS
        cancelEnterTimer()
        enterTimerSubscription = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .take(timeSeconds)
            .applyObservableSchedulers()
            .subscribe(::onEnterPasswordTimerStep, ::onEnterPasswordTimerError) { resetEnterTimer() }
            .addDestroyableAlt()
    }

    private fun cancelEnterTimer() {
        enterTimerSubscription.disposeIfNotDisposed()
    }

    /**
     * Runs when the lockout completes, clearing both the time left and the failure count so login
     * is allowed again.
     */
    private fun resetEnterTimer() {
        enterTimeLeft = 0L
        failedAttempts = 0
    }

    private fun onEnterPasswordTimerError(error: Throwable) {
        debug(this, "onTimerError: ${error.message}")
        enterTimeLeft = 0L
        failedAttempts = 0
    }

    private fun onEnterPasswordTimerStep(timerStepNumber: Long) {
        enterTimeLeft--
    }

    private fun onLoginFailed(error: Throwable) {
        // Only an ApiError whose exceptionType is "InvalidCredential" counts as a failed attempt.
        // Any other error goes to the view without changing the counter.
        if (error is ApiError && (error.exceptionType == "InvalidCredential")) {
            debug(this, error.exceptionType)

            // Pre-increment: the third failure makes failedAttempts 3, which meets the limit and
            // starts the 1200 s lockout. Later loginWithPassword calls then only show the timer
            // state.
            if (++failedAttempts >= MAX_ENTER_ATTEMPTS) {
                startEnterTimer(DELAYED_TIME_ENTER_ATTEMPTS_SECS)
            }
            viewState.hideTimer()
        } else {
            viewState.showTimerError(error)
        }
    }

    private fun onLoginSuccess(response: AuthLoginWithPasswordResponse) {
        // The secret key from the response is kept in UserSettings.
        baseData.secretKey = response.secretKey
        viewState.enableResend()
    }

    companion object {
        private const val RESTORE_PASSWORD_TIME_IN_SECONDS = 60L
        private const val DELAYED_TIME_ENTER_ATTEMPTS_SECS = 1200L
        private const val MAX_ENTER_ATTEMPTS = 3
    }
}
