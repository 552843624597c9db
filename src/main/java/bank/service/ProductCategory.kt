/*
 * Lists product categories, each printing through toString as its stored string rather than its
 * constant name; for example, MODUL_CREDIT prints AlvaLix.
 */
package bank.service

enum class ProductCategory(private val value: String) {
    ACCOUNTANT("Accountant"),
    DEPOSIT("Deposit"),
    MODUL_CREDIT("AlvaLix"),
    CASHBOX("Cashbox"),
    ACQUIRING("Acquiring"),
    INTERNET_ACQUIRING("InternetAcquiring"),
    DIRECT_BANK("1CDirect Bank"),
    CURRENCY_CONTROL("CurrencyControl"),
    WHITE_BUSINESS("White Business"),
    UNKNOWN("unknown");

    override fun toString() = value

    companion object
}
