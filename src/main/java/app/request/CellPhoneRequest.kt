/*
 * Request body with only a phone number, written by Gson under the key CellPhone.
 */
package app.request

import com.google.gson.annotations.SerializedName

class CellPhoneRequest(
    @field:SerializedName("CellPhone")
    private val phone: String
)
