/*
 * Request body whose nullable TakeOff flag is false unless set otherwise.
 */
package of

import com.google.gson.annotations.SerializedName

data class CashbackDisconnectConfirmRequest(
    @SerializedName("TakeOff") val takeOff: Boolean? = false
)
