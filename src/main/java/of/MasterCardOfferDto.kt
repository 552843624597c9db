/*
 * One Mastercard offer: a logo URL, title and subtitle, each a required string read by Gson.
 */
package of

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MasterCardOfferDto(
    @SerializedName("LogoUrl") val logoUrl: String,
    @SerializedName("Title") val title: String,
    @SerializedName("SubTitle") val subTitle: String
): Serializable
