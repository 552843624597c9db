/*
 * Holds a read-only Gson view of a contact. Unlike Contact it is not Serializable, and its name
 * stays private.
 */
package company

import com.google.gson.annotations.SerializedName

class ContactSummary(
    @SerializedName("Name")
    private val name: String? = "",
    @SerializedName("Emails")
    val emails: List<String>? = null,
    @SerializedName("Phones")
    val phones: List<String>? = null
)
