/*
 * Reads a named asset fully as text, returning null instead of throwing when opening or reading
 * fails with an IOException.
 */
package assets.reader

import android.content.Context
import java.io.IOException

internal object AssetReader {
    fun readAsset(context: Context, name: String): String? {
        return try {
            val inputStream = context.assets.open(name)
            inputStream.bufferedReader().use {
                it.readText()
            }
        } catch(e: IOException) {
            null
        }
    }
}
