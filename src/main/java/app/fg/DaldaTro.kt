/*
 * Cancels or confirms a web sign request, identified by its id.
 */
package app.fg

import io.reactivex.Completable

/** Web sign input */
interface DaldaTro {

    fun cancelRequest(requestId: String): Completable

    fun confirmRequest(requestId: String, code: String): Completable
}
