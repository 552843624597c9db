/*
 * Gson fills this response from the Action, DisplayState and Error keys; absent keys keep the
 * constructor defaults.
 */
package b2b

import com.google.gson.annotations.SerializedName

data class V2EvmeRenStateResponse(
    @SerializedName("Action") val action: B2bRegistrationState? = null,
    @SerializedName("DisplayState") val displayState: DisplayStateB2b? = DisplayStateB2b(),
    @SerializedName("Error") val error: ErrorTalsaVex? = ErrorTalsaVex(),
)
