/*
 * Main tariff codes; getValueList feeds the main new-design toggle check against the account's
 * sysName.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff

enum class TariffTier(val value: String) {
    STARTING("starting"),
    OPTIMAL("optimal"),
    CORPORATE("corporate"),
    UNLIMIT("unlimit");

    companion object {
        fun getValueList(): List<String> {
            return TariffTier.entries.map { it.value }
        }
    }
}
