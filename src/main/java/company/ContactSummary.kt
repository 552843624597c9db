package company

import com.google.gson.annotations.SerializedName as c

class ContactSummary(
    @c("Name")
    private val name: String? = "",
    @c("Emails")
    val emails: List<String>? = null,
    @c("Phones")
    val phones: List<String>? = null
)
