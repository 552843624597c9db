/*
 * Wraps the Offers JSON array as a list of MasterCardOfferDto entries.
 */
package of

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MastercardBonusDataDto(
    @SerializedName("Offers") val masterCardOfferList: List<MasterCardOfferDto>
): Serializable
