/*
 * Downgrades the current account's permissions in two stages while the app is in the background,
 * driven by lifecycle events. ON_STOP starts a one-second interval; once it reaches
 * expiryThreshold, limited permissions are applied, locked is set and a one-shot timer starts that
 * later restores default permissions and clears locked. ON_START disposes whichever subscription
 * is pending, so returning early skips the next stage. It also decides whether a PIN is required,
 * fires registered callbacks on demand and navigates to the PIN screen.
 */
package welrera.ru.commonapp.app.ProcessManager

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import javax.inject.Provider
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import logging.debug
import logging.warnThrowable
import welrera.ru.baseComponent.Dismissible
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.utils.PinHelper
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import io.reactivex.disposables.Disposable
import app.resources.ResourceIds
import io.reactivex.android.schedulers.AndroidSchedulers

class PinExpiredManager(
    private val context: Context,
    private val accountContextProvider: Provider<AccountState>,
    private val pinHelper: PinHelper
) : LifecycleObserver, Dismissible {

    private var startSubscription: Disposable? = null
    private var timerSubscription: Disposable? = null
    private val listeners = ArrayList<() -> Unit>()

    private val expiryThreshold = 2*60
    private val timerDelaySeconds = 7*60
    private val timeUnit = TimeUnit.SECONDS
    private var locked = false

    /**
     * With allowAnonymous true the result is always false. Otherwise && binds before ||, so a PIN
     * is required when there is no state, no account, or a non-editable account that has a PIN;
     * e.g. an account that is present, not editable and has no PIN gives false.
     */
    fun isPinRequired(allowAnonymous: Boolean): Boolean {
        val accountState = accountContextProvider.get()
        val emptyProviderOrState = accountState == null
        val emptyAccount = accountState?.getAccount() == null
        val cannotEditAccount = accountState != null && !accountState.canEditAccount()
        val hasPin = pinHelper.hasPin()
        return !allowAnonymous && (emptyProviderOrState || emptyAccount || cannotEditAccount && hasPin)
    }

    /**
     * Callbacks run in the order they were added, and one added twice runs twice.
     */
    fun notifyListeners() {
        listeners.forEach { it.invoke() }
    }

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    /**
     * The activity's intent extras, which may be null, are forwarded unchanged as the destination
     * arguments.
     */
    fun openPinScreen(activity: Activity, navigationManager: NavigationManager) {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.fromActivity(activity),
                destinationId = ResourceIds.pinScreen,
                args = activity.intent.extras
            )
        )
    }

    /**
     * Set when permissions are limited and cleared only when the follow-up timer fires; an
     * ON_START in between disposes that timer and leaves it true.
     */
    override fun canDismiss(): Boolean = locked

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStarted() {
        disposeSubscriptions()
    }

    // After expiryThreshold seconds in background the PIN is marked inactive,
    // and after timerDelaySeconds more the session is marked expired.
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppStopped() {
        // Disposing first keeps a repeated ON_STOP from running two intervals at once.
        disposeSubscriptions()
        // interval emits n after n+1 seconds, so 120 first passes the filter about 121 seconds
        // after stop; values are moved to the main thread before state is touched.
        startSubscription = Observable
            .interval(1, timeUnit).map { it.toInt() }
            .filter { it >= expiryThreshold }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    locked = true
                    markPinInactive()
                    // Disposing the interval from inside its own callback makes this stage run
                    // once; with a 420-second timer the session expires about 541 seconds after
                    // stop.
                    disposeSubscriptions()
                    timerSubscription = Observable
                        .timer(timerDelaySeconds.toLong(), TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                markSessionExpired(it)
                                locked = false
                            },
                            { throwable -> warnThrowable(throwable) }
                        )
                },
                { throwable -> warnThrowable(throwable) }
            )
    }

    private fun markPinInactive() {
        accountContextProvider.get()?.run {
            this@PinExpiredManager.debug("setPinIsInactive")
            setLimitedPermissions()
        }
    }

    private fun markSessionExpired(period: Long) {
        accountContextProvider.get()?.run {
            this@PinExpiredManager.debug("setSessionExpired")
            setDefaultPermissions()
        }
    }

    /**
     * A field is nulled only while its subscription is still live, and only the interval disposal
     * is logged.
     */
    private fun disposeSubscriptions() {
        startSubscription?.takeIf { !it.isDisposed }?.apply {
            this@PinExpiredManager.debug("destroyObservables")
            dispose()
            startSubscription = null
        }
        timerSubscription?.takeIf { !it.isDisposed }?.apply {
            dispose()
            timerSubscription = null
        }
    }
}
