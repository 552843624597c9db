/*
 * Drives two-factor prompts from app and activity lifecycle events by remembering the latest
 * started activity and opening the token screen or a notification banner on it. On the ON_START
 * event it subscribes to four streams: auth state, auth type info, code sending and pin events.
 * All of these share one CompositeDisposable, which the ON_STOP event clears along with the stored
 * activity. onBackground saves whether by-token auth is selected into the pin storage, and the
 * error fallbacks later read that storage.
 */
package welrera.ru.two_factor_authentication.impl.data

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.logging.debugThrowableMessage
import app.logging.errorThrowableMessage
import app.logging.warnThrowable
import app.twofactor.di.TwoFactorModule
import auth2.AppLifecycleTracker
import auth2.AuthAvailability
import auth2.AuthType
import auth2.AuthTypeInfoSource
import auth2.AuthTypeRepository
import auth2.ConnectionState
import auth2.PinInfoSource
import auth2.PinStorage
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.scheduling.Schedulers
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import twofactor.R

class TwoFactorManager(
    private val appContext: Context,
    private val repository: AuthTypeRepository,
    private val secretHolder: PinStorage,
    private val accountStateProvider: AuthAvailability,
    private val infoProvider: AuthTypeInfoSource,
    private val loginByTokenEventService: PinInfoSource,
) : AppLifecycleTracker {

    /**
     * Set by onActivityStarted and reset to null on ON_STOP. While it is null, showBanner does
     * nothing, but showTokenScreen still passes it on.
     */
    private var activity: Activity? = null
    private val disposables = CompositeDisposable()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onForeground() {
        repository.reset()
    }

    override fun onActivityStarted(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        // clear() disposes the current subscriptions but leaves the container usable, so the next
        // ON_START can add new ones.
        disposables.clear()
        activity = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        // If the state check fails at any stage, the result becomes whether a pin is stored and
        // enabled. This lets a device with a saved token still be prompted.
        disposables.add(
            observeState()
                .onErrorReturn { secretHolder.get() != null && secretHolder.isEnabled() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it) {
                        showTokenScreen()
                    }
                }, {
                    errorThrowableMessage(it, "checkAttemptAuth error")
                })
        )

        disposables.add(
            infoProvider
                .getAuthTypeInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showBanner(it.message, it.state)
                }, {
                    warnThrowable(it)
                })
        )

        // Each emission shows the sending-error banner; the emitted value itself is ignored.
        disposables.add(
            repository.checkCodeSent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showBanner(appContext.getString(R.string.two_factor_code_sending_error), ConnectionState.FAILED)
                }
        )

        disposables.add(
            loginByTokenEventService.getPinInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The pin from the event is forwarded as the token screen's appEntryPath.
                    showTokenScreen(it.info.pin)
                }, {
                    warnThrowable(it)
                })
        )
    }

    override fun onBackground() {
        disposables.add(
            repository.getSelectedAuthType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { secretHolder.setEnabled(it.authType == AuthType.ByToken) },
                    { debugThrowableMessage(it, "TwoFactorManager.getSelectedAuthType() error") },
                )
        )
    }

    private fun showTokenScreen(pin: String? = null) {
        TwoFactorModule.openTwoFactorToken(activity, appEntryPath = pin)
    }

    private fun showBanner(message: String?, state: ConnectionState) {
        activity?.let {
            NotificationBanner(it).Builder().apply {
                setMessage(message.orEmpty())
                // Only CONNECTED gives INFO. Every other state, including FAILED from the
                // code-sending banner, gives WARNING.
                setType(
                    if (state == ConnectionState.CONNECTED) {
                        NotificationBannerView.NotificationType.INFO
                    } else {
                        NotificationBannerView.NotificationType.WARNING
                    }
                )
                setDismissable(true)
                show(true)
            }
        }
    }

    /**
     * The result is built in two stages. First it decides whether a pin applies. If availability
     * is reported, it waits for registration: an unregistered account gives false, and a
     * registered one uses observeSending, falling back to whether a stored pin is non-blank on
     * error. If availability is not reported, a stored pin of "1234" gives true and a blank or
     * null pin gives false. Only a true first stage queries observeSelected; otherwise the result
     * is false without it.
     */
    override fun observeState(): Single<Boolean> = if (accountStateProvider.isAvailable()) {
        accountStateProvider.observeAvailable()
            .flatMap { isRegistered ->
                if (isRegistered) {
                    repository.observeSending()
                        .onErrorReturn { !secretHolder.get().isNullOrBlank() }
                } else {
                    Single.just(false)
                }
            }
    } else {
        Single.just(!secretHolder.get().isNullOrBlank())
    }.flatMap { isPinEnabled ->
        if (isPinEnabled) {
            repository.observeSelected()
        } else {
            Single.just(false)
        }
    }
}
