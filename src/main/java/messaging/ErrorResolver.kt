/*
 * Chain link contract: canHandle filters, resolve acts on the error.
 */
package messaging

interface ErrorResolver {
    fun canHandle(throwable: Throwable): Boolean
    fun resolve(throwable: Throwable)
}
