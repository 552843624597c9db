/*
 * Request body carrying application ids, serialized by Gson under "ApplicationIds".
 */
package requests

import com.google.gson.annotations.SerializedName

data class ApplicationRequest(@SerializedName("ApplicationIds") val applicationIds: List<String>)
