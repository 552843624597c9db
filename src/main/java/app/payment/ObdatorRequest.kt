package app.payment

import com.google.gson.annotations.SerializedName

/**
 * @hide
 */
class ObdatorRequest {
    @SerializedName("Id")
    var id: String? = null

    /**
     * This starts as an empty ObdatorDetails, whose getters then return "" rather than null.
     */
    @SerializedName("Data")
    var data = ObdatorDetails()
}
