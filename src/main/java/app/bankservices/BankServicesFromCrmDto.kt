/*
 * Wraps a CRM response: flags, a statement id and the list of product entries.
 */
package app.bankservices

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "Products" fills services, and "IsError" fills error.
 */
data class BankServicesFromCrmDto(
    @SerializedName("HasUcn") var hasUcn: Boolean = false,
    @SerializedName("IsError") var error: Boolean = false,
    @SerializedName("Usn6StatementId") var usn6StatementId: String,
    @SerializedName("Products") var services: List<BankServiceFromCrmDto>
)
