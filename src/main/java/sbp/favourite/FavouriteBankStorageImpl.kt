/*
 * Keeps the favourite bank as one string under a single key in its own preferences file. Each save
 * overwrites the last one.
 */
package sbp.favourite

import android.content.Context
import app.storage.PrefsStore

class FavouriteBankStorageImpl(context: Context) : PrefsStore(context, FAVOURITE_BANK_PREF_FILE_NAME), FavouriteBankStorage {

    override fun saveFavouriteBank(favouriteBankInfo: String) {
        // apply() writes without waiting for the result.
        editor.putString(FAVOURITE_SBP_MEMBER, favouriteBankInfo).apply()
    }

    override fun getFavouriteBank(): String {
        // Returns an empty string when nothing has been saved, since the default is "" and
        // orEmpty() also covers a null result.
        return prefs.getString(FAVOURITE_SBP_MEMBER, "").orEmpty()
    }

    private companion object {
        private const val FAVOURITE_BANK_PREF_FILE_NAME = "favourite_sbp_bank"
        private const val FAVOURITE_SBP_MEMBER = "FAVOURITE_SBP_MEMBER"
    }
}
