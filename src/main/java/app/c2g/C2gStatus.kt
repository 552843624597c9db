/*
 * Charge status; Gson maps the JSON strings Paid, Waiting and New onto these constants.
 */
package app.c2g

import com.google.gson.annotations.SerializedName

enum class C2gStatus {
    @SerializedName("Paid")
    PAID,
    @SerializedName("Waiting")
    WAITING,
    @SerializedName("New")
    NEW
}
