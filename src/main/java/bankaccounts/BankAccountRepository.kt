/*
 * Contract for cache clearing and URI lookup of BankAccount2; forceRemoteUpdate has no default
 * here, so callers must pass it.
 */
package bankaccounts

import io.reactivex.Observable
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2

interface BankAccountRepository {
    fun clearCache()

    fun getBankAccountByUri2(
        uri: String,
        forceRemoteUpdate: Boolean
    ): Observable<BankAccount2>
}
