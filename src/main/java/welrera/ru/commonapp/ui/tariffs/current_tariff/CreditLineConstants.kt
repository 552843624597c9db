/*
 * Shared analytics prefix for the credit line events.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff

object CreditLineConstants {
    const val NAME = "Credit line"
}
