/*
 * Manages the screen where the user picks a login confirmation method (SMS, token or push) and
 * shows the one-time codes for the token method. Nothing is subscribed until the state LiveData is
 * first read: that first read starts the auth-type streams and loads the settings. A requested
 * type goes through authTypeSubject to repository.selectAuthType, then either marks that row as
 * loading or rolls back to the current type. The info source, or a code-sent signal, later calls
 * applyAuthType, which commits the type. For the token method, applyAuthType starts loadToken,
 * which starts subscribeToPin.
 */
package welrera.ru.two_factor_authentication.impl.ui.settings.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.logging.errorThrowableMessage
import auth2.AuthType
import auth2.AuthTypeAlert
import auth2.AuthTypeInfoSource
import auth2.AuthTypeRepository
import auth2.ConnectionState
import auth2.PinStorage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.scheduling.Schedulers
import io.reactivex.subjects.PublishSubject
import welrera.ru.two_factor_authentication.impl.data.interactor.OtpStream
import ru.welrera.core.network.error.ApiError

class PortalAuthSettingsViewModel(
    private val interactor: OtpStream,
    private val repository: AuthTypeRepository,
    private val secretHolder: PinStorage,
    private val authTypeInfoProvider: AuthTypeInfoSource
) : ViewModel() {
    /**
     * Only updateState writes to this; when the value is still null, the default view state is
     * used as the base.
     */
    private val state: MutableLiveData<PortalAuthSettingsViewState> = MutableLiveData()

    // Subscriptions start on the first access to the state
    private val stateLiveData by lazy {
        subscribeToAuthTypeChanges()
        state
    }
    /**
     * One-off UI effects such as alerts and error messages, kept apart from the persistent screen
     * state.
     */
    private val events = SingleEventLiveData<ViewEffect>()
    /**
     * The token and pin subscriptions are kept outside the composite so they can be disposed and
     * replaced one at a time when the method changes.
     */
    private var tokenDisposable: Disposable? = null
    private var pinDisposable: Disposable? = null
    /**
     * Holds the last committed method; it starts as BySms until loadSettings or applyAuthType
     * replaces it.
     */
    private var authType = AuthType.BySms
    /**
     * Transition alerts from the loaded settings; the list stays empty until loadSettings
     * succeeds, so no alert can match before then.
     */
    private var authTypeOptions = emptyList<AuthTypeAlert>()
    /**
     * A PublishSubject delivers only to current subscribers, so requests emitted before getState
     * is first read are dropped.
     */
    private val authTypeSubject: PublishSubject<AuthType> = PublishSubject.create()

    private val disposables = CompositeDisposable()

    internal fun getEvents(): LiveData<ViewEffect> = events

    internal fun getState(): LiveData<PortalAuthSettingsViewState> = stateLiveData

    private fun subscribeToAuthTypeChanges() {
        // switchMap drops the result of an earlier selection still in flight when a newer type is
        // requested, so only the latest request reaches subscribe.
        authTypeSubject
            .subscribeOn(Schedulers.io())
            .switchMap { authType ->
                repository.selectAuthType(authType)
                    .andThen(Observable.just(authType))
                    .map<Pair<AuthType, Throwable?>> { Pair(it, null) }
                    .onErrorReturn { throwable ->
                        errorThrowableMessage(
                            ref = this,
                            throwable = throwable,
                            message = "ошибка установки режима входа в ЛК"
                        )
                        // Inside this lambda, this is the view model, so the pair carries the
                        // method that was committed when the error happened, not the requested
                        // one.
                        Pair(this.authType, throwable)
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Success only marks the requested row as loading; the method is committed later
                // by the info source or by checkCodeSent.
                if (it.second == null) {
                    setLoadingType(it.first)
                } else {
                    // On failure the current method is applied again, which clears the loading
                    // marks set by requestAuthType.
                    applyAuthType(authType)
                    val message = ApiError.create(it.second).getDefaultText()!!
                    postEvent(ViewEffect.SetAuthTypeError(message))
                }
            }
            .also { disposables.add(it) }

        authTypeInfoProvider.getAuthTypeInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Other connection states leave the screen unchanged. FAILED applies the
                    // current method again, which rolls back any loading row.
                    when (it.state) {
                        ConnectionState.CONNECTED -> applyAuthType(it.authType)
                        ConnectionState.FAILED -> applyAuthType(authType)
                        else -> {}
                    }
                },
                { throwable ->
                    errorThrowableMessage(
                        ref = this,
                        throwable = throwable,
                        message = "PortalAuthSettingsViewModel authTypeInfoProvider.asObservable()"
                    )
                }
            )
            .also { disposables.add(it) }

        // Each signal applies the current method again, which resets loading rows and calls
        // repository.reset.
        repository.checkCodeSent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { applyAuthType(authType) }
            .also { disposables.add(it) }

        loadSettings()
    }

    private fun applyAuthType(authType: AuthType) {
        this.authType = authType
        // Pin storage is turned on only for the token method and turned off for every other value.
        secretHolder.setEnabled(isEnabled = authType == AuthType.ByToken)
        when (authType) {
            AuthType.BySms -> {
                // Leaving the token method stops the token and pin streams so their callbacks
                // cannot write into a tokenState that is now null.
                disposeAll(tokenDisposable, pinDisposable)
                updateState(state) {
                    it.copy(
                        bySmsState = AuthMethodState.SELECTED,
                        byTokenState = AuthMethodState.NOT_SELECTED,
                        byMobileState = AuthMethodState.NOT_SELECTED,
                        tokenState = null,
                        isLoading = false,
                        isError = false,
                    )
                }
            }
            AuthType.ByToken -> {
                updateState(state) {
                    it.copy(
                        bySmsState = AuthMethodState.NOT_SELECTED,
                        byTokenState = AuthMethodState.SELECTED,
                        byMobileState = AuthMethodState.NOT_SELECTED,
                        tokenState = TokenViewState(null, true, false),
                        isLoading = false,
                        isError = false,
                    )
                }
                // The token state is set before loadToken so that later pin updates have a
                // non-null tokenState to copy into.
                loadToken()
            }
            AuthType.ByPush -> {
                updateState(state) {
                    it.copy(
                        bySmsState = AuthMethodState.NOT_SELECTED,
                        byTokenState = AuthMethodState.NOT_SELECTED,
                        byMobileState = AuthMethodState.SELECTED,
                        tokenState = null,
                        isLoading = false,
                        isError = false,
                    )
                }
            }
            else -> {}
        }
        // Runs for every type, including those in the else branch, which leave the screen state
        // unchanged.
        repository.reset()
    }

    private fun postEvent(event: ViewEffect) {
        events.value = event
    }

    private fun updateState(
        data: MutableLiveData<PortalAuthSettingsViewState>,
        update: (PortalAuthSettingsViewState) -> PortalAuthSettingsViewState
    ) {
        data.value = update(
            data.value ?: PortalAuthSettingsViewState()
        )
    }

    /**
     * Marks only the given method as LOADING and clears the token section. For example, ByToken
     * gives NOT_SELECTED, LOADING, NOT_SELECTED.
     */
    private fun setLoadingType(type: AuthType) {
        disposeAll(tokenDisposable, pinDisposable)
        updateState(state) {
            it.copy(
                bySmsState = if (type == AuthType.BySms) AuthMethodState.LOADING
                else AuthMethodState.NOT_SELECTED,
                byTokenState = if (type == AuthType.ByToken) AuthMethodState.LOADING
                else AuthMethodState.NOT_SELECTED,
                byMobileState = if (type == AuthType.ByPush) AuthMethodState.LOADING
                else AuthMethodState.NOT_SELECTED,
                tokenState = null,
                isLoading = false,
                isError = false,
            )
        }
    }

    private fun subscribeToPin() {
        // Disposes the earlier pin subscription first, so repeated calls from loadToken never
        // leave two observers writing to the state.
        disposeAll(pinDisposable)
        pinDisposable = interactor.observeOtp()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { info ->
                    updateState(state) {
                        // Updates are dropped while tokenState is null. The second PinViewState
                        // flag is true when countDownTime is at or below 5: 5 gives true, 6 gives
                        // false.
                        it.copy(
                            tokenState = it.tokenState?.copy(
                                pinState = PinViewState(info, info.countDownTime <= 5L),
                                isLoading = false,
                                isError = false,
                            )
                        )
                    }
                },
                {
                    errorThrowableMessage(ref = this, throwable = it, message = "subscribeToPin failed")
                    updateState(state) {
                        it.copy(tokenState = it.tokenState?.copy(isError = true))
                    }
                }
            )
    }

    private fun disposeAll(vararg toDispose: Disposable?) {
        toDispose.forEach {
            // Null and already-disposed entries are skipped, so callers can pass fields that were
            // never assigned.
            if (it != null && !it.isDisposed) {
                it.dispose()
            }
        }
    }

    fun loadSettings() {
        updateState(state) { it.copy(isLoading = true, isError = false) }
        repository.getSelectedAuthType()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { settings ->
                    updateState(state) { it.copy(showByMobileOption = settings.showByMobileOption) }
                    authTypeOptions = settings.alerts
                    val existedAuthType = repository.getAuthType()
                    // A pending change that differs from the server value is shown as loading,
                    // while authType keeps the server value. For example, server BySms with
                    // pending ByToken gives authType BySms and the token row LOADING.
                    if (existedAuthType != null && existedAuthType != settings.authType) {
                        authType = settings.authType
                        setLoadingType(existedAuthType)
                    } else {
                        applyAuthType(settings.authType)
                    }
                },
                {
                    errorThrowableMessage(ref = this, throwable = it, message = "ошибка получения режима входа в ЛК")
                    updateState(state) { it.copy(isError = true) }
                }
            )
            .also { disposables.add(it) }
    }

    fun selectAuthType(type: AuthType) {
        // Requests are ignored while the repository reports a pending type, and also when the type
        // is already committed.
        if (repository.getAuthType() != null) return
        if (authType == type) return

        val dialog = authTypeOptions.firstOrNull {
            it.from == authType && it.to == type
        }

        // A matching alert is only posted; no request is sent from this path.
        if (dialog != null) {
            postEvent(ViewEffect.ShowAlert(dialog))
        } else {
            requestAuthType(type)
        }
    }

    fun loadToken() {
        disposeAll(tokenDisposable)
        // Each emission of the sending stream starts the pin subscription again.
        tokenDisposable = repository.observeSending()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { subscribeToPin() },
                {
                    errorThrowableMessage(ref = this, throwable = it, message = "ошибка получения ключа для 2FA")
                    updateState(state) { vs -> vs.copy(tokenState = vs.tokenState?.copy(isError = true)) }
                }
            )
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the auth-type subscriptions, while the token and pin streams are disposed
        // on their own.
        disposables.clear()
        disposeAll(tokenDisposable, pinDisposable)
    }

    /**
     * Skips the alert lookup done in selectAuthType. Only the three row states are changed, so
     * isLoading and tokenState stay as they were until the result arrives.
     */
    fun requestAuthType(type: AuthType) {
        if (authType == type) return
        updateState(state) {
            it.copy(
                bySmsState = if (type == AuthType.BySms) AuthMethodState.LOADING else AuthMethodState.NOT_SELECTED,
                byTokenState = if (type == AuthType.ByToken) AuthMethodState.LOADING else AuthMethodState.NOT_SELECTED,
                byMobileState = if (type == AuthType.ByPush) AuthMethodState.LOADING else AuthMethodState.NOT_SELECTED
            )
        }
        authTypeSubject.onNext(type)
    }
}
