/*
 * Base view model that holds two separate disposal stores, a CompositeDisposable and a
 * SubscriptionManager with persistent and destroy groups, plus a one-shot event stream and a state
 * stream for the view. Subclasses register Rx subscriptions through addSubscription, attach
 * (persistent group) or track (destroy group), and push events with sendEvent or postEvent. They
 * write state through getState or state, while views read only the LiveData getters. Both stores
 * are released together in onCleared.
 */
package welrera.ru.baseComponent.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.subscriptions.SubscriptionManager
import app.subscriptions.SubscriptionOwner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel<T, S> : ViewModel(), SubscriptionOwner {
    private val disposables = SubscriptionManager()
    private val subscriptions = CompositeDisposable()
    /**
     * Events go through SingleEventLiveData, so each value set here reaches an observer callback
     * at most once.
     */
    private val viewEvents = SingleEventLiveData<T>()
    /**
     * This is the same object typed as LiveData, so callers of the public getter cannot set
     * values.
     */
    private val viewEventsLiveData: LiveData<T> = viewEvents
    private val stateData = MutableLiveData<S>()
    private val stateLiveData: LiveData<S> = stateData

    override fun addToDestroy(subscription: Disposable): Disposable {
        return disposables.addToDestroy(subscription)
    }

    /**
     * Clears the persistent group before the destroy group; subclasses that override this still
     * need both calls at teardown.
     */
    open fun clearDisposables() {
        disposables.clearPersistent()
        disposables.clearDestroy()
    }

    protected fun Disposable.addSubscription() {
        subscriptions.add(this)
    }

    @JvmName("addSubscriptionOf") protected fun addSubscription(disposable: Disposable) = disposable.addSubscription()

    protected fun getSubscriptions(): CompositeDisposable = subscriptions

    fun getViewEvents(): SingleEventLiveData<T> = viewEvents

    protected fun getState(): MutableLiveData<S> = stateData

    /** The same live data as getState(), for subclasses that read it as a property. */
    protected val state: MutableLiveData<S> @JvmName("getMutableState") get() = stateData

    fun getViewEventsLiveData(): LiveData<T> = viewEventsLiveData

    fun getStateLiveData(): LiveData<S> = stateLiveData

    /**
     * setValue must run on the main thread, while postEvent may be called from any thread; several
     * posts before the main thread runs deliver only the last one.
     */
    protected open fun sendEvent(viewEvent: T) {
        viewEvents.value = viewEvent
    }

    protected open fun postEvent(viewEvent: T) {
        viewEvents.postValue(viewEvent)
    }

    open fun Disposable.attach(): Disposable {
        return disposables.addToPersistent(this)
    }

    @JvmName("attachDisposable") protected fun attach(disposable: Disposable): Disposable = disposable.attach()

    open fun Disposable.track(): Disposable {
        return disposables.addToDestroy(this)
    }

    /**
     * The subscriptions composite and the disposables in the SubscriptionManager are cleared
     * here. Overriding clearDisposables without calling super stops the SubscriptionManager cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        // clear() disposes every added subscription and leaves the composite usable.
        subscriptions.clear()
        clearDisposables()
    }

    override fun addToPersistent(subscription: Disposable): Disposable {
        return disposables.addToPersistent(subscription)
    }
}
