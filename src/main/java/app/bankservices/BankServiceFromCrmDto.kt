/*
 * Holds one product's status, disable reason and change date from a CRM JSON response.
 */
package app.bankservices

import java.util.Date
import com.google.gson.annotations.SerializedName

data class BankServiceFromCrmDto(
    @SerializedName("ProductName") var productName: String,
    @SerializedName("Status") var status: String,
    @SerializedName("ReasonDisable") var reasonDisable: String,
    @SerializedName("ChangeDate") var changeDate: Date
)
