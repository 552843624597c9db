/*
 * Keeps two auth values in the "sp_auth" preferences: token under the "LAST_ENTERED_PHONE" key,
 * defaulting to an empty string, and timestamp under "LAST_RECOVERY_PASSWORD_TIME", defaulting to
 * 0. Each setter writes with apply(), which saves in the background.
 */
package app.auth.storage

import android.content.Context
import app.storage.PrefsStore
import app.storage.StorageSettings

class AuthPreferencesStorage(context: Context) : PrefsStore(context, "sp_auth"), StorageSettings {
    override var token: String
        get() = prefs.getString("LAST_ENTERED_PHONE", "").orEmpty()
        set(phone) {
            edit().putString("LAST_ENTERED_PHONE", phone).apply()
        }

    override var timestamp: Long
        get() = prefs.getLong("LAST_RECOVERY_PASSWORD_TIME", 0L)
        set(value) {
            edit().putLong("LAST_RECOVERY_PASSWORD_TIME", value).apply()
        }

    companion object
}
