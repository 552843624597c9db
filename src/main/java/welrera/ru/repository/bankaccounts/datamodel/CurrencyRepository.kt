/*
 * Keeps the in-memory currency list and pushes an ISO code to symbol map into MoneyFormatter each
 * time the list is replaced. That map is refreshed only by setCurrencies, so formatted amounts use
 * the symbols from the latest list passed in.
 */
package welrera.ru.repository.bankaccounts.datamodel

import java.util.HashMap
import welrera.ru.utils.MoneyFormatter

class CurrencyRepository {

    private val currencies = mutableListOf<CurrencyInfo>()

    /**
     * Entries missing either value are left out; with duplicate codes, the later entry's symbol
     * wins.
     */
    private fun updateCurrencyMap() {
        val currencyMap = HashMap<String, String>()
        for (currency in currencies) {
            if (currency.isoCode != null && currency.currencySymbol != null) {
                currencyMap[currency.isoCode] = currency.currencySymbol
            }
        }
        MoneyFormatter.setSymbolOverrides(currencyMap)
    }

    /**
     * Returns the backing mutable list itself, so changes made through it do not refresh the
     * MoneyFormatter map.
     */
    fun getCurrencies() = currencies

    /**
     * Linear scan that returns the first match; a null isoCode matches an entry whose isoCode is
     * null.
     */
    fun findCurrency(isoCode: String?): CurrencyInfo? {
        currencies.forEach {
            if (it.isoCode == isoCode) {
                return it
            }
        }
        return null
    }

    fun setCurrencies(currencies: List<CurrencyInfo>) {
        // The list is a val, so it is cleared and refilled in place, and references obtained from
        // getCurrencies see the new contents.
        this.currencies.clear()
        this.currencies.addAll(currencies)
        updateCurrencyMap()
    }
}
