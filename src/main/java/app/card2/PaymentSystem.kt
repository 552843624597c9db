/*
 * Lists payment systems, each with the name the server uses for it.
 */
package app.card2

import java.io.Serializable

enum class PaymentSystem(val serverName: String) : Serializable {

    VISA("Visa"),

    MASTERCARD("Mastercard"),

    PREMIUM_VISA("PremiumVisa"),

    MIR("Mir"),

    MIR_MAGNIT("MirMagnit"),

    MIR_PERSONAL("MirPersonal"),

    MARKET_DIGITAL("MarketDigital"),

    MARKET_PLASTIC("MarketPlastic"),

    MIR_STIKER("MirStiker");

    companion object {

        /**
         * Matching ignores case, so "mastercard" gives MASTERCARD. A null or unknown name falls
         * back to VISA.
         */
        fun findByName(name: String?) = values().firstOrNull {
            it.serverName.equals(name, ignoreCase = true)
        } ?: VISA
    }
}
