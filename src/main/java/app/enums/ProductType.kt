/*
 * Lists product kinds, each tagged with a mixPanelCode string. fromName looks up by constant name,
 * not by that code, and returns Unknown when nothing matches. For example, "Retail" gives Retail,
 * but "White Business" gives Unknown.
 */
package app.enums

enum class ProductType(val mixPanelCode: String) {
    Unknown(""),
    CurrencyExchange("Buy Sell Currency With Sale"),
    Tariff6MonthUnlimit(""),
    Tariff6MonthOptimal(""),
    EmployeeSign(""),
    SmsToEmployee("SMSInfo"),
    Retail("Retail"),
    BelriTra("White Business"),
    OpenLimit(""),
    OpenLimit2(""),
    OpenLimit3(""),
    Tariff12MonthOptimal(""),
    Tariff12MonthUnlimit(""),
    TariffForeverOptimal(""),
    TariffForeverUnlimit(""),
    AccountProtect("AccountProtect"),
    AccountProtectPlus("AccountProtectPlus"),
    Marketplace("")
    ;

    companion object {
        fun fromName(name: String): ProductType = values().firstOrNull { it.name == name } ?: Unknown
    }
}
