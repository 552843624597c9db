/*
 * Accepts every error and merely logs a warning; the chain uses it when no resolver matches.
 */
package messaging

import app.logging.warnThrowableMessage

class FallbackResolver : ErrorResolver {
    override fun canHandle(throwable: Throwable) = true
    override fun resolve(throwable: Throwable) {
        warnThrowableMessage(
            this,
            throwable,
            "IUIResolver not found"
        )
    }
}
