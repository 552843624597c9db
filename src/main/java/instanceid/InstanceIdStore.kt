/*
 * Keeps one random UUID per installation in preferences, creating it on the first request and
 * returning the saved value afterwards.
 */
package instanceid

import android.content.Context
import app.storage.PrefsStore
import java.util.UUID

/**
 * Создает и хранит уникальный идентификатор приложения-установки на устройстве.
 */
class InstanceIdStore(context: Context): PrefsStore(context, name = "instance_Id") {

	private fun readInstanceId(): String? = prefs.getString("INSTANCE_ID", null)

	/**
	 * Later calls return the stored string, so the ID stays fixed while the preference exists.
	 */
	fun getInstanceId(): String =
			readInstanceId()
					?: UUID
					.randomUUID()
					.toString()
					.also {
						editor.putString("INSTANCE_ID", it).apply()
					}

}
