/*
 * Base presenter that ties Rx subscriptions and a coroutine scope to the Moxy presenter lifecycle.
 * Subscriptions go into one of two SubscriptionManager buckets. One is cleared on every detachView
 * and at destroy, and the other is cleared only at onDestroy. Presenters that also implement
 * PresenterLifecycle get onStart on the first view attach and onStop at destroy.
 */
package welrera.ru.baseComponent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import moxy.MvpPresenter
import moxy.MvpView
import app.subscriptions.PresenterLifecycle
import app.subscriptions.SubscriptionManager
import app.subscriptions.SubscriptionOwner
import io.reactivex.disposables.Disposable

open class BaseMvpPresenter<T : MvpView> : MvpPresenter<T>(), SubscriptionOwner {
    private val compositeDisposable = SubscriptionManager()

    private val job = Job()
    /**
     * Main.immediate runs launched work at once when already on the main thread; the scope ends
     * when job is cancelled in onDestroy.
     */
    val scope = CoroutineScope(job + Dispatchers.Main.immediate)

    override fun addToPersistent(subscription: Disposable): Disposable =
        compositeDisposable.addToPersistent(subscription)

    override fun addToDestroy(subscription: Disposable): Disposable =
        compositeDisposable.addToDestroy(subscription)

    /**
     * Goes to the addToDestroy bucket, which clearDetachables clears on each detachView.
     */
    open fun Disposable.addDetachable(): Disposable {
        return compositeDisposable.addToDestroy(this)
    }

    /**
     * Goes to the persistent bucket, cleared only by clearDestroyables at onDestroy, so it
     * outlives view detaches.
     */
    open fun Disposable.addDestroyableAlt(): Disposable {
        return compositeDisposable.addToPersistent(this)
    }

    /** The same as the extension form, for callers that pass the subscription as an argument. */
    @JvmName("addDestroyableAltOf") fun addDestroyableAlt(subscription: Disposable): Disposable = subscription.addDestroyableAlt()

    fun addDestroyable(subscription: Disposable): Disposable = subscription.addDestroyableAlt()

    @JvmName("addDetachableOf") fun addDetachable(subscription: Disposable): Disposable = subscription.addDetachable()

    /**
     * Null entries and already disposed ones are skipped.
     */
    protected fun disposeAll(vararg disposableList: Disposable?) {
        disposableList.forEach {
            if (it?.isDisposed == false) {
                it.dispose()
            }
        }
    }

    override fun attachView(view: T) {
        super.attachView(view)
    }

    override fun detachView(view: T) {
        clearDetachables()
        super.detachView(view)
    }

    override fun onDestroy() {
        if (this is PresenterLifecycle) {
            // onStop runs before the job is cancelled and the buckets are cleared, so it still
            // sees them live.
            onStop()
        }

        job.cancel()
        clearDestroyables()
        clearDetachables()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (this is PresenterLifecycle) {
            onStart()
        }
    }

    open fun clearDestroyables() = compositeDisposable.clearPersistent()
    open fun clearDetachables() = compositeDisposable.clearDestroy()
}
