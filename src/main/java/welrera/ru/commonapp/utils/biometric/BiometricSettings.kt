/*
 * Stores the biometric opt-in as a boolean under the "use_fingerprint" preference key and reads it
 * back with getBooleanOrFalse.
 */
package welrera.ru.commonapp.utils.biometric

import app.formatting.PreferencesStorage

class BiometricSettings(
    private val preferences: PreferencesStorage
) {

    fun setBiometricEnabled(useBiometric: Boolean) {
        preferences.putBoolean("use_fingerprint", useBiometric)
    }

    fun isBiometricEnabled(): Boolean {
        return preferences.getBooleanOrFalse("use_fingerprint")
    }
}
