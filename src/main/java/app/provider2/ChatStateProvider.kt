/*
 * Read side of chat state: a stream of updates plus a synchronous snapshot.
 */
package app.provider2

import io.reactivex.Observable

interface ChatStateProvider {
    fun observeState(): Observable<ChatState>
    fun getState(): ChatState
}
