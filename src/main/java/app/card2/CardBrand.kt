/*
 * Card brands, each paired with the string the server uses for it.
 */
package app.card2

import androidx.annotation.Keep

@Keep
enum class CardBrand(val serverString: String) {
    Visa("Visa"),
    MasterCard("MasterCard"),
    Mir("Mir"),
    Unknown("Unknown"),
    NewCard("NewCard")
}
