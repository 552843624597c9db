/*
 * Carries an optional selected currency and an optional string tied to a currency type, both null
 * by default. Being Serializable, it can be passed whole through Java serialization.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount

import welrera.ru.repository.bankaccounts.datamodel.CurrencyInfo
import java.io.Serializable

data class CurrencyParams(private val selectedCurrency: CurrencyInfo? = null,
                          private val selectedCurrencyByCurrencyType: String? = null) : Serializable {

    fun getSelectedCurrency() = selectedCurrency

    fun getSelectedCurrencyByCurrencyType() = selectedCurrencyByCurrencyType
}
