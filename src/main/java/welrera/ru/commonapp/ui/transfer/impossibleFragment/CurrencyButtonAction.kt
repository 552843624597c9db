/*
 * Button action carrying its own label text and the nullable currency passed on when clicked.
 */
package welrera.ru.commonapp.ui.transfer.impossibleFragment

import welrera.ru.repository.bankaccounts.datamodel.CurrencyInfo

class CurrencyButtonAction(
    val buttonText: String,
    val selectedCurrency: CurrencyInfo?
) : ButtonAction()
