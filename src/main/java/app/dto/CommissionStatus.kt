/*
 * Commission outcome enum whose Gson names match its value strings.
 */
package app.dto

import com.google.gson.annotations.SerializedName

enum class CommissionStatus(val value: String) {
    @SerializedName("Success")
    SUCCESS("Success"),
    @SerializedName("Error")
    ERROR("Error")
}
