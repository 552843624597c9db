package app.bankservices

import com.google.gson.annotations.SerializedName

/**
 * The bank services catalogue as the config server sends it: one entry per service card.
 */
data class BankServices(
    @SerializedName("services") val services: List<BankServiceFromConfigDto>
)
