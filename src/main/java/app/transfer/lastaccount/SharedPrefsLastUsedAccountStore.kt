/*
 * Keeps the last used account id in PreferencesStorage under a single key, reading and writing it
 * through the encrypted string accessors.
 */
package app.transfer.lastaccount

import app.formatting.PreferencesStorage
import io.reactivex.Single

class SharedPrefsLastUsedAccountStore(
    private val sharedPreferencesUtils: PreferencesStorage
) : LastUsedAccountStore {

    companion object PrefsKeys {
        const val LAST_USED_TRANSFER_ACCOUNT = "LAST_USED_TRANSFER_ACCOUNT"
    }

    /**
     * Single.just takes an already computed value, so storage is read when this method is called,
     * not when the Single is subscribed.
     */
    override fun loadLastUsedAccount(): Single<String> = Single.just(sharedPreferencesUtils.getEncryptedString(PrefsKeys.LAST_USED_TRANSFER_ACCOUNT))

    override fun saveLastUsedAccount(id: String) {
        sharedPreferencesUtils.putEncryptedString(PrefsKeys.LAST_USED_TRANSFER_ACCOUNT, id)
    }
}
