/*
 * Gson model of one push button, mapping JSON keys text, url and uniqueKey.
 */
package welrera.ru.commonapp.service.push

import com.google.gson.annotations.SerializedName

data class GalveNorPushButton(
    @SerializedName("text")
    val text: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("uniqueKey")
    val uniqueKey: String
)
