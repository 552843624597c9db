package welrera.ru.commonapp.ui.registrationNew

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The event name is read from either the "event" or the "Event" key.
 */
internal data class WebEventDto(
    @JsonKey(value = "event", alternate = ["Event"])
    var event: String
)
