/*
 * Parses the string as JSON and returns its "requestId" string; JSONObject throws JSONException on
 * malformed input or a missing key.
 */
package welrera.ru.commonapp.utils

import org.json.JSONObject

fun String.getRequestId(): String = JSONObject(this).getString("requestId")
