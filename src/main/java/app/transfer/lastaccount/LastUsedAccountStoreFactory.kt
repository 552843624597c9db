/*
 * Creates the preferences-backed last used account store over the PreferencesStorage it is given.
 */
package app.transfer.lastaccount

import app.formatting.PreferencesStorage

class LastUsedAccountStoreFactory {

    fun create(sharedPreferencesUtils: PreferencesStorage): LastUsedAccountStore {
        return SharedPrefsLastUsedAccountStore(sharedPreferencesUtils)
    }
}
