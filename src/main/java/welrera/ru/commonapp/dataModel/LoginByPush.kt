/*
 * Same Gson shape as AcceptAuth: a request id and Accept flag.
 */
package welrera.ru.commonapp.dataModel

import com.google.gson.annotations.SerializedName

data class LoginByPush(
        @SerializedName("RequestId")
        val requestId: String,
        @SerializedName("Accept")
        val accept: Boolean
)
