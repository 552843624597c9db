/*
 * Reply to the check request, holding only a nullable operation identifier.
 */
package app.c2g

import com.google.gson.annotations.SerializedName

data class CheckC2gResponse(
    @SerializedName("OperationId") val operationId: String?
)
