package company

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * As a data class, equality compares name and both lists, with null lists equal only to null.
 */
data class Contact(
    @c("Name")
    var name: String? = "",
    @c("Emails")
    var emailList: ArrayList<String>? = null,
    @c("Phones")
    var phoneList: ArrayList<String>? = null
) : Serializable
