package app.storage

import android.content.Context
import android.content.SharedPreferences

open class PrefsStore(
    context: Context,
    name: String
) {
    /**
     * MODE_PRIVATE makes this preferences file readable only by the app's own user id.
     */
    @JvmField
    protected val prefs: SharedPreferences = context.getSharedPreferences(
        name,
        Context.MODE_PRIVATE
    )

    fun edit(): SharedPreferences.Editor = prefs.edit()

    /**
     * A new editor on every read; subclasses write through it and apply or commit.
     */
    protected val editor: SharedPreferences.Editor
        get() = prefs.edit()

    fun getPrefs(): SharedPreferences = prefs
}
