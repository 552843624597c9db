/*
 * Selects the banner showDebtStatus draws; NONE hides the content instead.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff

enum class DebtType {
    NONE,
    DEBT,
    PODFT1
}
