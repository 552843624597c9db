/*
 * Seller tariff codes; the presenter matches the account's sysName against getValueList to enable
 * the sellers' new design.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff

enum class SellerTariffType(val value: String) {
    SELLER("seller"),
    SELLERPRO("sellerpro"),
    SELLERTOP("sellertop");

    companion object {
        fun getValueList(): List<String> {
            return SellerTariffType.entries.map { it.value }
        }
    }
}
