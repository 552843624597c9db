/*
 * Builds the local database from the application context and wraps a given database in a
 * PromoActionsStore.
 */
package welrera.ru.commonapp.logic

import android.content.Context
import welrera.ru.repository.bd.LocalDatabase

class PromoActionsFactory(private val appContext: Context) {

    fun localDatabase(): LocalDatabase = LocalDatabase.getDatabase(appContext)

    fun createStore(databaseManager: LocalDatabase): PromoActionsStore {
        return PromoActionsStore(databaseManager)
    }

}
