/*
 * Creates a new AuthPreferencesStorage on every call and exposes it only as StorageSettings.
 */
package app.storage

import android.content.Context
import app.auth.storage.AuthPreferencesStorage

class StorageFactory {

    fun createStorage(context: Context) : StorageSettings = AuthPreferencesStorage(context)
}
