/*
 * Holds one bank entry that Gson maps from capitalized JSON keys and that can be passed around as
 * Serializable; its properties are mutable and may change after parsing.
 */
package company

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Bank(
    @SerializedName("Id")
    var id: String? = "",
    @SerializedName("Name")
    var name: String? = "",
    @SerializedName("AccountRS")
    var accountRS: String? = "",
    @SerializedName("Code")
    var code: String? = "",
    @SerializedName("IsSelected")
    var isSelected: Boolean? = false,
    @SerializedName("BankId")
    var bankId: String? = ""
) : Serializable
