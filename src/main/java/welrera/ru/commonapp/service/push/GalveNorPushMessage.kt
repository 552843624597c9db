/*
 * Read-only view over a push data map, where each getter reads one key and returns null when it is
 * absent, except getUniqueKey.
 */
package welrera.ru.commonapp.service.push

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GalveNorPushMessage(private val data: Map<String, String>) {

    private fun getPushButton(gson: Gson): GalveNorPushButton? {
        val buttonsListType = object : TypeToken<ArrayList<GalveNorPushButton>>() {}.type

        // Gson returns null for a missing buttons entry, and firstOrNull returns null for an empty
        // array, so either case yields null.
        val buttonList: ArrayList<GalveNorPushButton>? =
            gson.fromJson(data["buttons"], buttonsListType)
        return buttonList?.firstOrNull()
    }

    fun getClickUrl(): String? {
        return data["clickUrl"]
    }

    fun getPayload(): String? {
        return data["payload"]
    }

    fun getMessage(): String? {
        return data["message"]
    }

    fun getTitle(): String? {
        return data["title"]
    }

    /**
     * Returns the first button's uniqueKey, not its text.
     */
    fun getPushButtonText(gson: Gson): String? {
        return getPushButton(gson)?.uniqueKey
    }

    fun getUniqueKey(): String {
        return data["uniqueKey"].orEmpty()
    }
}
