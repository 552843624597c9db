/*
 * Contract for an RxJava stream of PermissionsSet values that subscribers can watch.
 */
package app.di.factory

import io.reactivex.Observable

interface PermissionsSource {
    fun observePermissions(): Observable<PermissionsSet>
}
