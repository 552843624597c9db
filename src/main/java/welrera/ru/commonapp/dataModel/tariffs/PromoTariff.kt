/*
 * Maps the promo names sent by the server onto enum constants.
 */
package welrera.ru.commonapp.dataModel.tariffs

enum class PromoTariff(val promoName: String) {
    NONE("NONE"),
    PDB("GiftBankToFriend"),
    PDB2("GiftBankToFriend2"),
    PODFT("POD_FT_LIMIT"),
    PODFT_1("POD_FT_LIMIT_1"),
    PODFT_2("POD_FT_LIMIT_2"),
    PODFT_3("POD_FT_LIMIT_3"),
    PODFT_4("POD_FT_LIMIT_4"),
    PODFT_5("POD_FT_LIMIT_5"),
    FIFTY_PERCENT("FiftyPercent"),
    HIGH_TURNOVER("FreeTariff");

    companion object {
        /**
         * Compares with promoName, not the constant name, and is case-sensitive: "FreeTariff"
         * gives HIGH_TURNOVER, while "freetariff", null or unknown text gives NONE.
         */
        @JvmStatic
        fun findByPromoName(promoName: String?): PromoTariff =
            values().find { it.promoName == promoName } ?: NONE
    }
}
