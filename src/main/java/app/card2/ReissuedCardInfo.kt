package app.card2

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer to the activation of a reissued card: the card as it stands after activation.
 */
@Keep
class ReissuedCardInfo(
    @SerializedName("CardInfo") val cardInfo: CardInfo? = null
) : Serializable
