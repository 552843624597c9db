package sbp

import com.google.gson.annotations.SerializedName

/**
 * One bank of the SBP members list, as the members response carries it.
 */
data class BankItem(
    @SerializedName("logo")
    val logo: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String
)
