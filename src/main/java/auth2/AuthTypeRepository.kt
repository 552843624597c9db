/*
 * Holds the current auth type and exposes Rx calls to select one, check sending and code delivery,
 * and read the selected option.
 */
package auth2

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface AuthTypeRepository {
    fun getAuthType(): AuthType?
    fun reset()
    fun observeSending(): Single<Boolean>
    /**
     * Completes without a value, so callers learn only success or error.
     */
    fun selectAuthType(authType: AuthType): Completable
    fun observeSelected(): Single<Boolean>
    fun checkCodeSent(): Observable<Boolean>
    fun getSelectedAuthType(): Single<SelectedAuthType>
}
