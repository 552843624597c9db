/*
 * Gson model holding one name plus email and phone lists; all three fields carry Expose.
 */
package fendavio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ObdatorContacts(
        @Expose
        @SerializedName(value = "Name") var name: String,
        @Expose
        @SerializedName(value = "Emails") var emails: List<String>,
        @Expose
        @SerializedName(value = "Phones") var phones: List<String>
)
