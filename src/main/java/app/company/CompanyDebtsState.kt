/*
 * Offers a continuing stream of a nullable debts alert and a one-shot, nullable popup model of the
 * debts.
 */
package app.company

import app.company.blocking.CompanyDebtsAlert
import app.company.blocking.CompanyDebtsPopupModel
import io.reactivex.Observable
import io.reactivex.Single

interface CompanyDebtsState {
    fun observeDebtsInfo(): Observable<CompanyDebtsAlert?>

    fun observeDebtsList(): Single<CompanyDebtsPopupModel?>
}
