/*
 * A Gson adapter that writes NotificationType constants as their name strings and reads them back,
 * turning unrecognised names into null.
 */
package welrera.ru.repository.settings.settingsDataModel

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import notificationsettings.NotificationType

class NotificationTypeAdapter : TypeAdapter<NotificationType>() {
    override fun read(reader: JsonReader?): NotificationType? {
        // A null reader yields null. JsonReader.nextString throws IllegalStateException when the
        // token is JSON null or is not a string or number.
        val stringType = reader?.nextString() ?: return null
        return try {
            // valueOf needs the exact constant name, case-sensitive, so any other spelling falls
            // through to the catch.
            NotificationType.valueOf(stringType)
        } catch (e: IllegalArgumentException) {
            // Unknown values are read as null
            null
        }
    }

    override fun write(writer: JsonWriter?, value: NotificationType?) {
        if (value == null) {
            writer?.nullValue()
        } else {
            // Writing name, which valueOf in read matches exactly, lets written values read back
            // as the same constant.
            writer?.value(value.name)
        }
    }
}
