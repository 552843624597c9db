/*
 * Lifecycle-observing contract exposing account state as an optional Single of nullable
 * BankAccountsDto and an optional CardsRepository.
 */
package bankaccounts

import androidx.lifecycle.LifecycleObserver
import io.reactivex.Single
import welrera.ru.repository.bankaccounts.datamodel.BankAccountsDto

interface BankAccountsController : LifecycleObserver {
    fun getAccountsState(): Single<BankAccountsDto?>?
    fun getCardsRepository(): CardsRepository?;
}
