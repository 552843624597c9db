/*
 * A Gson adapter that reads and writes Date values as time-of-day strings in HH:mm:ss form, with a
 * new SimpleDateFormat on every call.
 */
package welrera.ru.repository.settings.settingsDataModel

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimestampAdapter : TypeAdapter<Date>() {
    private val timePattern = "HH:mm:ss"

    override fun read(reader: JsonReader?): Date? {
        val s: String? = reader?.nextString()
        // Because the pattern has no date, parsing "08:30:00" gives 08:30:00 on 1 January 1970 in
        // the default time zone. Text that does not match the pattern throws ParseException.
        return SimpleDateFormat(timePattern, Locale.getDefault()).parse(s)
    }

    override fun write(writer: JsonWriter?, date: Date?) {
        if (date == null) {
            writer?.nullValue()
        } else {
            // Only the time of day is written and the date is dropped, so reading the value back
            // returns the 1970 date.
            val timestamp: String = SimpleDateFormat(timePattern, Locale.getDefault()).format(date)
            writer?.value(timestamp)
        }
    }
}
