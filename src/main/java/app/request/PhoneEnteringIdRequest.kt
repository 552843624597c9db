/*
 * Request body with phone and entering id under the keys CellPhone and EnteringId; @field puts the
 * names on the fields Gson reads.
 */
package app.request

import com.google.gson.annotations.SerializedName

class PhoneEnteringIdRequest(
    @field:SerializedName("CellPhone")
    private val phone: String,

    @field:SerializedName("EnteringId")
    private val enteringId: String
)
