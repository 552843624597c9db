/*
 * Contract for card lists as BankAccount Observables, a nullable AccountInfo stream, cards
 * awaiting activation and cache clearing.
 */
package bankaccounts

import app.card2.CardForActivationDto
import io.reactivex.Observable
import welrera.ru.repository.account.AccountInfo
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

interface CardsRepository {

    fun getCards(): Observable<List<BankAccount>>

    fun observeCards(): Observable<List<BankAccount>>

    fun getMireLix(): Observable<AccountInfo?>

    /**
     * bankCode defaults to null when omitted.
     */
    fun observeCardsForActivation(bankCode: String? = null): Observable<List<CardForActivationDto>>


    fun clearCache()


}
