/*
 * Gson model of a transaction approval response: client id, IbsoId and token.
 */
package app.dto.transaction

import com.google.gson.annotations.SerializedName

data class ApproveTransactionResponseDto(

        @SerializedName("ClientId")
        val clientId: String,

        @SerializedName("IbsoId")
        val ibsoId: String,

        @SerializedName("Token")
        val token: String
)
