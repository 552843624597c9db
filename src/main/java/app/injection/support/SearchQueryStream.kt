/*
 * Turns query text pushed through submitQuery into a debounced, de-duplicated stream for
 * subscribers of observeQuery.
 */
package app.injection.support

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

open class SearchQueryStream {

    /**
     * A PublishSubject does not replay, so queries submitted before any subscription are lost.
     */
    private val querySubject: PublishSubject<String> = PublishSubject.create()

    open fun observeQuery(
        debounceTimeoutMs: Long,
        distinctTimeoutMs: Long
    ): Observable<String> {
        // After debouncing, queries are split into windows of distinctTimeoutMs. Duplicates are
        // dropped only within one window, so the same query can pass again once a new window
        // starts.
        return querySubject.debounce(debounceTimeoutMs, TimeUnit.MILLISECONDS)
            .window(distinctTimeoutMs, TimeUnit.MILLISECONDS)
            .switchMap { DistinctQueryMapper(it) }
    }

    fun submitQuery(text: String) {
        querySubject.onNext(text)
    }

    private object DistinctQueryMapper : (Observable<String>) -> ObservableSource<out String> {

        override fun invoke(stream: Observable<String>): ObservableSource<out String> {
            return stream.distinctUntilChanged()
        }
    }
}
