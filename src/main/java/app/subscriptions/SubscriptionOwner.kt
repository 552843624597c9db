package app.subscriptions

interface SubscriptionOwner {

    fun addToPersistent(subscription: A2.c): A2.c

    fun addToDestroy(subscription: A2.c): A2.c

    /**
     * Registers the receiver and returns addToPersistent's result, so the call can be chained.
     */
    fun A2.c.bindPersistent(): A2.c {
        return addToPersistent(this)
    }

    fun A2.c.bindDestroy(): A2.c {
        return addToDestroy(this)
    }
}
