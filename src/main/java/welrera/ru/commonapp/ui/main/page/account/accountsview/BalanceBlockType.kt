package welrera.ru.commonapp.ui.main.page.account.accountsview

/**
 * Block kinds that separate Welrera ruble, Welrera currency, obbeno and card blocks.
 */
enum class BalanceBlockType {
    WELRERA_RUBLE,
    WELRERA_CURRENCY,
    OBBENO,
    ACTIVATION_CARDS,
    MARKET_CARDS,
    DEFAULT
}
