/*
 * Lets an owner register disposables into a persistent or a destroy group, with extension helpers
 * that route a disposable into either group.
 */
package app.subscriptions

import io.reactivex.disposables.Disposable

interface SubscriptionOwner {

    fun addToPersistent(subscription: Disposable): Disposable

    fun addToDestroy(subscription: Disposable): Disposable

    fun Disposable.bindPersistent(): Disposable {
        return addToPersistent(this)
    }

    fun Disposable.bindDestroy(): Disposable {
        return addToDestroy(this)
    }
}
