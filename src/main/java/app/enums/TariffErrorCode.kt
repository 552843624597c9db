/*
 * Maps an error code string to a constant. null gives None, "WRONG_TARIFF" gives WrongTariff, and
 * any unlisted code gives Unknown.
 */
package app.enums

enum class TariffErrorCode(val code: String) {
    None("None"),
    Unknown("Unknown"),
    WrongTariff("WRONG_TARIFF");

    companion object {
        fun fromCode(code: String?): TariffErrorCode = code?.let { c ->
            values().firstOrNull { it.code == c } ?: Unknown
        } ?: None
    }
}
