/*
 * Gson model linking a debug input to a request parameter. Its fields are private and are filled
 * by Gson through reflection.
 */
package app.debug

import com.google.gson.annotations.SerializedName

class DebugRequestParameterDto (
    @SerializedName("value")
    private var value: String?,

    @SerializedName("valueType")
    private val valueType: String,

    @SerializedName("serverName")
    private val serverName: String,

    @SerializedName("mapTo")
    private val mapTo: String
) {

     /**
      * Returns the server-side name, the one field readable from outside the class.
      */
     fun getServerName(): String {
        return serverName
    }

}
