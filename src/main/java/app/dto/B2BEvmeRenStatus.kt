/*
 * Enum with one constant, which Gson reads and writes as "Registered".
 */
package app.dto

import com.google.gson.annotations.SerializedName

enum class B2BEvmeRenStatus {
    @SerializedName("Registered")
    Registered
}
