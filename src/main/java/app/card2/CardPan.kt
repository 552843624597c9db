/*
 * Holds a card's PAN as Gson reads it from the Pan key.
 */
package app.card2

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CardPan {

    @SerializedName("Pan") var pan : String? = null
}
