/*
 * Replaces bracketed currency codes such as [USD] with their symbols. For HTML output it also
 * turns a few BB-style tags and newlines into HTML. The tag regex is built once per instance from
 * the keys of currencySymbols.
 */
package welrera.ru.utils

class CurrencyFormatter() {
    /**
     * The regex is an alternation of escaped keys, such as "(\[RUR\]|\[EUR\]|...)", in hash-map
     * order.
     */
    private val tagRegex: Regex =
        CurrencyFormatter.currencySymbols.keys.joinToString(prefix = "(", separator = "|", postfix = ")") { key: String -> "\\[$key\\]" }.toRegex()

    private fun replaceCurrencyTags(str: String): String {
        return str.replace(tagRegex) { matchResult ->
            val value = matchResult.value.trim('[').trim(']')
            if (currencySymbols.containsKey(value)) {
                (currencySymbols[value] ?: matchResult.value)
            } else {
                matchResult.value
            }
        }
    }

    private fun replaceBbWithHtml(str: String): String {
        var result = str
        // Each pair is applied in turn to the result of the previous replacement.
        bbCodeTags.forEach { (bb, html) ->
            result = result.replace(bb, html)
        }
        return result
    }

    fun formatCurrencyTags(str: String): String {
        return replaceCurrencyTags(str)
    }

    fun formatAsHtml(str: String): String {
        val resultWithCurrency = replaceCurrencyTags(str)
        // Currency tags are replaced first, then tags and newlines. For example, "[b]5[USD][/b]"
        // becomes "<strong>5", a non-breaking space, then "$</strong>".
        return replaceBbWithHtml(resultWithCurrency)
    }

    companion object Companion {
        /**
         * Every symbol except RUR's, which comes from MoneyFormatter, starts with a non-breaking
         * space so that it stays on the same line as the amount.
         */
        val currencySymbols: HashMap<String, String> = hashMapOf(
            // currencies
            Pair("RUR", MoneyFormatter.RUBLE_SIGN),
            Pair("EUR", "\u00A0\u20AC"),
            Pair("USD", "\u00A0\u0024"),
            Pair("CNY", "\u00A0\u00A5"),
            // Local currencies
            Pair("KZT", "\u00A0₸"),
            Pair("AZN", "\u00A0₼"),
            Pair("AMD", "\u00A0֏"),
            Pair("BYN", "\u00A0Br"),
            Pair("GEL", "\u00A0\u20BE"),
            Pair("KGS", "\u00A0сом"),
            Pair("TRY", "\u00A0₺"),
            Pair("UZS", "\u00A0So'm"),
        )

        private val bbCodeTags: Map<String, String> = mapOf(
            Pair("[b]", "<strong>"),
            Pair("[/b]", "</strong>"),
            Pair("[s]", "<strike>"),
            Pair("[/s]", "</strike>"),
            Pair("\n", "<br/>"),
        )
    }
}
