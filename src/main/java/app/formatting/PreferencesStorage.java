/*
 * Wraps a SharedPreferences instance for typed reads and writes, with each write committed through
 * apply(). Strings written by putEncryptedString pass through an AesStringCipher built with its
 * no-argument constructor and are read back by getEncryptedString with the same cipher object.
 */
package app.formatting;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class PreferencesStorage {

    public PreferencesStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    SharedPreferences preferences;

    AesStringCipher crypto = new AesStringCipher();

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public void putEncryptedString(String key, String str) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, crypto.encrypt(str));
        editor.apply();
    }

    public void putBoolean(String key, boolean b) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, b);
        editor.apply();
    }
    public boolean getBooleanOrFalse(@NonNull String key) {
        return getBoolean2(key, false);
    }

    public boolean getBoolean2(@NonNull String key, Boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public SharedPreferences.Editor edit2() {
        return getPreferences().edit();
    }

    /**
     * AesStringCipher.encrypt Base64-encodes the text before encrypting, so decryptBase64 is its
     * matching reverse; a missing key reads as "" and a failed decryption also returns "".
     */
    public @NonNull String getEncryptedString(@NonNull String key) {
        String decrypted = crypto.decryptBase64(getPreferences().getString(key, ""));
        if (decrypted == null) return "";
        return decrypted;
    }
}
