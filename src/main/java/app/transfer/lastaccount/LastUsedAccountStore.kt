/*
 * Stores the id of the last used account; loading returns an RxJava Single.
 */
package app.transfer.lastaccount

import io.reactivex.Single

interface LastUsedAccountStore {
    fun loadLastUsedAccount(): Single<String>
    fun saveLastUsedAccount(id: String)
}
