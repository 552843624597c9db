/*
 * Identifies each widget kind. These values are the keys for the loader map passed to the layout
 * presenter.
 */
package welrera.ru.commonapp.ui.widget

enum class WidgetType {
    SelteVia,
    ZalraTra,
    MoneyBox,
    ZenmeTra,
    AlvaLix,
    Kzn,
    SbpB2cPayment,
    NewCurrencyAccount
}
