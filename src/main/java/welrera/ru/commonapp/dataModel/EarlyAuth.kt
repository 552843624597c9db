/*
 * Gson-mapped pair of user id and phone, keyed UserId and Phone.
 */
package welrera.ru.commonapp.dataModel

import com.google.gson.annotations.SerializedName

data class EarlyAuth(
        @SerializedName("UserId")
        val userId: String,
        @SerializedName("Phone")
        val phone: String
)
