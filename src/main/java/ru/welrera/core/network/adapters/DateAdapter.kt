package ru.welrera.core.network.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads backend dates: ISO 8601 strings with or without milliseconds and zone, date-only strings,
 * and epoch milliseconds as numbers. Writes ISO 8601 with milliseconds and zone offset. JSON null
 * and unparseable text give null.
 */
class DateAdapter : TypeAdapter<Date>() {

    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(formatter(WRITE_PATTERN).format(value))
        }
    }

    override fun read(reader: JsonReader): Date? = when (reader.peek()) {
        JsonToken.NULL -> {
            reader.nextNull()
            null
        }
        JsonToken.NUMBER -> Date(reader.nextLong())
        else -> parse(reader.nextString())
    }

    private fun parse(text: String): Date? {
        if (text.isBlank()) return null
        for (pattern in READ_PATTERNS) {
            try {
                return formatter(pattern).parse(text) ?: continue
            } catch (e: ParseException) {
                // The next pattern is tried.
            }
        }
        return null
    }

    // SimpleDateFormat is not thread-safe, so each call gets its own.
    private fun formatter(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }

    private companion object {
        const val WRITE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
        val READ_PATTERNS = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd"
        )
    }
}
