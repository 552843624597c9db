/*
 * Keeps Rx disposables in two separate groups, persistent and destroy, so that each group can be
 * cleared without touching the other. Both add methods return their argument, so a subscription
 * can be registered inside an expression.
 */
package app.subscriptions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SubscriptionManager : SubscriptionOwner {

    private val persistentSubscriptions = CompositeDisposable()

    private val destroySubscriptions = CompositeDisposable()

    /**
     * Clearing disposes every member, but the composite stays usable, so later additions are still
     * tracked.
     */
    fun clearPersistent() {
        persistentSubscriptions.clear()
    }

    fun clearDestroy() {
        destroySubscriptions.clear()
    }

    override fun addToPersistent(subscription: Disposable): Disposable {
        persistentSubscriptions.add(subscription)
        return subscription
    }

    override fun addToDestroy(subscription: Disposable): Disposable {
        destroySubscriptions.add(subscription)
        return subscription
    }
}
