package app.subscriptions

class SubscriptionManager : SubscriptionOwner {

    /**
     * Two separate groups let persistent and destroy-scoped subscriptions be cleared
     * independently.
     */
    private val persistentSubscriptions = A2.b_2()

    private val destroySubscriptions = A2.b_2()

    fun clearPersistent() {
        persistentSubscriptions.e()
    }

    fun clearDestroy() {
        destroySubscriptions.e()
    }

    /**
     * Returns the same subscription it was given.
     */
    override fun addToPersistent(subscription: A2.c): A2.c {
        persistentSubscriptions.c(subscription)
        return subscription
    }

    override fun addToDestroy(subscription: A2.c): A2.c {
        destroySubscriptions.c(subscription)
        return subscription
    }
}
