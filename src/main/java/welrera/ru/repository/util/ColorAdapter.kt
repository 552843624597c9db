/*
 * Gson adapter that turns colour strings in JSON into Android ARGB ints and writes them back as
 * "#"-prefixed hex. Empty or unparseable input gives the fallback and logs the error instead of
 * throwing.
 */
package welrera.ru.repository.util

import android.graphics.Color
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import logging.logCaughtError

class ColorAdapter : TypeAdapter<Int?>() {

    /**
     * -1 is 0xFFFFFFFF, which is opaque white as an ARGB int.
     */
    private val fallbackColor = -1

    override fun read(reader: JsonReader): Int {
        return try {
            val colorString = reader.nextString()
            // Empty text skips parsing. Color.parseColor throws IllegalArgumentException on
            // unrecognised text, which the handler below catches.
            if (colorString.isEmpty()) {
                fallbackColor
            } else {
                Color.parseColor(colorString)
            }
        } catch (e: IllegalArgumentException) {
            logCaughtError(this, "welrera.ru.repository.util.ColorAdapter", "read(reader: JsonReader)")
            fallbackColor
        } catch (e: IOException) {
            logCaughtError(this, "welrera.ru.repository.util.ColorAdapter", "read(reader: JsonReader)")
            fallbackColor
        }
    }

    override fun write(out: JsonWriter, value: Int?) {
        try {
            if (value != null) {
                // %08x prints the two's-complement value as eight lowercase hex digits. For
                // example, -16711936 gives "ff00ff00", which is written as "#ff00ff00".
                val builder = String.format("%08x", value).replace("0x", "#")
                out.value(if (!builder.contains("#")) "#$builder" else builder)
            } else {
                out.nullValue()
            }
        } catch (e: IOException) {
            logCaughtError(this, "welrera.ru.repository.util.ColorAdapter", "Failed in write(out: JsonWriter, value: Int?)")
        }
    }
}
