/*
 * Gson model of a country's ISO code, name and phone code; absent keys keep their empty-string
 * defaults.
 */
package payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SbpC2CCountryPhoneCodesResponse(
    @Expose
    @SerializedName("IsoCode")
    val isoCode: String = "",

    @Expose
    @SerializedName("Name")
    val name: String = "",

    @Expose
    @SerializedName("PhoneCode")
    val phoneCode: String = "",
)
