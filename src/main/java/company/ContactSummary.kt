package company

import F1.c

class ContactSummary(
    @c("Name")
    private val name: String? = "",
    @c("Emails")
    val emails: List<String>? = null,
    @c("Phones")
    val phones: List<String>? = null
)
