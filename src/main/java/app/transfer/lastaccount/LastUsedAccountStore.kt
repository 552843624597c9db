package app.transfer.lastaccount

import io.reactivex.Single as A_2

/**
 * Stores and reads back the id of the account last used for a transfer.
 */
interface LastUsedAccountStore {
    fun loadLastUsedAccount(): A_2<String>
    fun saveLastUsedAccount(id: String)
}
