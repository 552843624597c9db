/*
 * Gson model of an SMS code confirmation reply, carrying an integer status.
 */
package app.dto.transaction

import com.google.gson.annotations.SerializedName

data class ConfirmationSmsCodeResponseDto(

    @SerializedName("status")
    val status: Int

)
