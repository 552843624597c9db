package sbp

import com.google.gson.annotations.SerializedName as c

/**
 * One bank of the SBP members list, as the members response carries it.
 */
data class BankItem(
    @c("logo")
    val logo: String,
    @c("name")
    val name: String,
    @c("url")
    val url: String
)
