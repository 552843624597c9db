/*
 * Holds one account entry that Gson reads from JSON; every field is nullable and defaults to null.
 */
package b2b

import com.google.gson.annotations.SerializedName

data class AccountForRegistrationB2bTsp(
        @SerializedName("Id")
        val id: String? = null,
        @SerializedName("Category")
        val category: String? = null,
        @SerializedName("Number")
        val number: String? = null,
        @SerializedName("Balance")
        val balance: Double? = null
)
