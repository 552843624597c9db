/*
 * Holds a contact mapped by Gson. As a data class it compares and hashes by name and both phone
 * and email lists, and its toString prints them.
 */
package company

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Contact(
    @SerializedName("Name")
    var name: String? = "",
    @SerializedName("Emails")
    var emailList: ArrayList<String>? = null,
    @SerializedName("Phones")
    var phoneList: ArrayList<String>? = null
) : Serializable
