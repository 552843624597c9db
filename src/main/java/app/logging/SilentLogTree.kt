package app.logging

import timber.log.Timber

/**
 * Реализация логгера, которая не логирует.
 */
class SilentLogTree : Timber.Tree() {

    /**
     * All priorities, tags and throwables are ignored alike.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Сообщения намеренно отбрасываются.
    }
}
