/*
 * Enumerates transfer kinds. Gson reads and writes each constant as the exact string in its
 * SerializedName annotation.
 */
package app.account

import com.google.gson.annotations.SerializedName

enum class TransferType {
    @SerializedName("C2C")
    C2C,

    @SerializedName("Me2Me")
    Me2Me,

    @SerializedName("B2B")
    B2B,

    @SerializedName("B2C")
    B2C,

    @SerializedName("C2B")
    C2B,
    @SerializedName("C2G")
    C2G
}
