/*
 * Gson model of a web event, reading its name from either "event" or "Event".
 */
package welrera.ru.commonapp.ui.registrationNew

import com.google.gson.annotations.SerializedName

internal data class WebEventDto(
    @SerializedName(value = "event", alternate = ["Event"])
    var event: String
)
