/*
 * Supplies a stream of PinVerification values through an RxJava Observable.
 */
package auth2

import io.reactivex.Observable

interface PinInfoSource {
    fun getPinInfo(): Observable<PinVerification>
}
