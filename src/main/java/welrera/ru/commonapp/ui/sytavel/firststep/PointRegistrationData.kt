/*
 * Mutable record of a point's registration details; every property starts null, with separate card
 * and QR bank accounts.
 */
package welrera.ru.commonapp.ui.sytavel.firststep

import app.category.CategoryItem
import dto.AccountData

data class PointRegistrationData(
    var id: String? = null,
    var name: String? = null,
    var address: String? = null,
    var category: CategoryItem? = null,
    var minMonthTurnover: Double? = null,
    var maxMonthTurnover: Double? = null,
    var cardBankAccount: AccountData? = null,
    var qrBankAccount: AccountData? = null
)
