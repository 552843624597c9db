/*
 * Supplies AuthTypeInfo values through an RxJava Observable, which may emit more than once.
 */
package auth2

import io.reactivex.Observable

interface AuthTypeInfoSource {
    fun getAuthTypeInfo(): Observable<AuthTypeInfo>
}
