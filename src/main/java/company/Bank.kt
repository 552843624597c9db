package company

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Every field is a nullable var with an empty or false default, so a no-argument instance is
 * possible.
 */
class Bank(
    @c("Id")
    var id: String? = "",
    @c("Name")
    var name: String? = "",
    @c("AccountRS")
    var accountRS: String? = "",
    @c("Code")
    var code: String? = "",
    @c("IsSelected")
    var isSelected: Boolean? = false,
    @c("BankId")
    var bankId: String? = ""
) : Serializable
