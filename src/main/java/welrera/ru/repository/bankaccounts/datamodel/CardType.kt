/*
 * Maps a card network code from the server to a CardType, falling back to Unknown.
 */
package welrera.ru.repository.bankaccounts.datamodel

import java.util.Locale

enum class CardType {
    MasterCard,
    Visa,
    Mir,
    Unknown;

    companion object {
        fun fromCode(code: String?): CardType {
            // Lowercased with the root locale, so "VISA" and "Visa" both give Visa; null becomes
            // an empty string and falls through to Unknown.
            return when (code?.lowercase(Locale.ROOT) ?: "") {
                "mc"   -> MasterCard
                "visa" -> Visa
                "mir"  -> Mir
                else   -> Unknown
            }
        }
    }
}
