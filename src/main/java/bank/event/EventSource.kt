/*
 * Exposes two RxJava streams of event messages: all events and company events.
 */
package bank.event

import io.reactivex.Observable

interface EventSource {
    fun observeEvents() : Observable<EventMessage>
    fun observeCompanyEvents() : Observable<EventMessage>
}
