/*
 * Keeps the one-time-code secret and an enabled flag in SharedPreferences, writing with apply so
 * that changes are saved asynchronously. The flag reads true when it was never set. clear removes
 * both keys, so afterwards get returns null and isEnabled returns true again.
 */
package otp.provider

import android.content.SharedPreferences
import auth2.PinStorage

private const val ARG_SECRET = "ARG_SECRET"
private const val ARG_USE_TOKEN_ENABLED = "ARG_USE_TOKEN_ENABLED"

class OtpSecretStorage(private val preferences: SharedPreferences) : PinStorage {

    override fun isEnabled(): Boolean {
        return preferences.getBoolean(ARG_USE_TOKEN_ENABLED, true)
    }

    override fun setEnabled(value: Boolean) {
        preferences.edit().putBoolean(ARG_USE_TOKEN_ENABLED, value).apply()
    }

    override fun get(): String? {
        return preferences.getString(ARG_SECRET, null)
    }

    override fun setCode(secret: String) {
        preferences.edit().putString(ARG_SECRET, secret).apply()
    }

    override fun clear() {
        preferences.edit().remove(ARG_SECRET).remove(ARG_USE_TOKEN_ENABLED).apply()
    }

    companion object
}
