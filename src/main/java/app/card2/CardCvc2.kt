/*
 * Gson holder for a card's CVC2; the value stays null when the response has no "Cvc2" key.
 */
package app.card2

import com.google.gson.annotations.SerializedName

class CardCvc2 {
    @SerializedName("Cvc2")
    val cvc2: String? = null
}
