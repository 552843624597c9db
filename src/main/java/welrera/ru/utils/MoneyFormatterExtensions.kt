package welrera.ru.utils

/*
 * Kotlin forms of the MoneyFormatter helpers, called as top-level functions or on the amount.
 * A null amount gives an empty string, as in MoneyFormatter.
 */

/** Amount with the currency's symbol; the third argument hides the fraction of whole amounts. */
fun formatWithCurrencySymbol(value: Double?, currencySymbol: String, hasLeftBadge: Boolean): String =
    MoneyFormatter.formatWithCurrencySymbol(value, currencySymbol, hasLeftBadge)

@JvmName("formatDoubleWithCurrencySymbol") fun Double?.formatWithCurrencySymbol(currencySymbol: String, hasLeftBadge: Boolean): String =
    MoneyFormatter.formatWithCurrencySymbol(this, currencySymbol, hasLeftBadge)

/** Amount with the currency's symbol, always with two fraction digits. */
fun Double?.formatAmountWithCurrency(currencySymbol: String): String =
    MoneyFormatter.formatAmountWithCurrency(this, currencySymbol)

/** Replaces the bracketed currency codes of server texts with their symbols; null gives "". */
fun String?.replaceCurrencyPlaceholders(): String =
    MoneyFormatter.replaceCurrencyPlaceholders(this)

/**
 * Reads an amount typed or shown with grouping spaces and a decimal comma ("1 234,50").
 * Text that is not a number gives null.
 */
fun String.parseDouble(): Double? =
    replace(" ", "").replace("\u00A0", "").replace(",", ".").trim().toDoubleOrNull()
