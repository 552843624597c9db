package holder

/** Marks a class that keeps the latest value handed out by a deferred.DeferredSource. */
interface DeferredHolder
