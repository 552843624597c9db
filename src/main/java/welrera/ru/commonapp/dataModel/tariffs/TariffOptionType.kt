/*
 * Names tariff options; toString gives the option string instead of the constant name.
 */
package welrera.ru.commonapp.dataModel.tariffs

enum class TariffOptionType(private val option: String) {
    CURRENCY_EXCHANGE("CurrencyExchange"),
    TARIFF_6_MONTH_OPTIONAL("Tariff6MonthOptimal"),
    TARIFF_6_MONTH_UNLIMIT("Tariff6MonthUnlimit"),
    EMPLOYEE_SIGN("EmployeeSign"),
    SMS_TO_EMPLOYEE("SmsToEmployee"),
    RETAIL("Retail"),
    WHITE_BIZ("BelriTra");

    /**
     * For example, TARIFF_6_MONTH_OPTIONAL prints as "Tariff6MonthOptimal".
     */
    override fun toString() = option
}
