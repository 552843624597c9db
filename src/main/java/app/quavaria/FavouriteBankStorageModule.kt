/*
 * Builds a FavouriteBankStorage from the held Context; each call creates a new
 * FavouriteBankStorageImpl instance.
 */
package app.quavaria

import android.content.Context
import sbp.favourite.FavouriteBankStorage
import sbp.favourite.FavouriteBankStorageImpl

class FavouriteBankStorageModule(private val context: Context) {

    fun createFavouriteBankStorage(): FavouriteBankStorage {
        return FavouriteBankStorageImpl(context)
    }

}
