/*
 * Operation state enum whose Gson names and value strings are lowercase: ok, error and pending.
 */
package app.dto

import com.google.gson.annotations.SerializedName

enum class OperationStatus(val value: String) {
    @SerializedName("ok")
    OK("ok"),
    @SerializedName("error")
    ERROR("error"),
    @SerializedName("pending")
    PENDING("pending")
}
