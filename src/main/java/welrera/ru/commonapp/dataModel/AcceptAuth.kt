/*
 * Gson-mapped body pairing a request id with a boolean Accept flag.
 */
package welrera.ru.commonapp.dataModel

import com.google.gson.annotations.SerializedName

data class AcceptAuth(
        @SerializedName("RequestId")
        val requestId: String,
        @SerializedName("Accept")
        val accept: Boolean
)
