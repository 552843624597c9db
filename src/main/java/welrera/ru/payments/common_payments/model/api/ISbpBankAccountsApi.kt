/*
 * Retrofit endpoint listing the bank accounts usable for a given TransferType.
 */
package welrera.ru.payments.common_payments.model.api

import app.account.TransferType
import io.reactivex.Single
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import retrofit2.http.GET
import retrofit2.http.Path

interface ISbpBankAccountsApi {
    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's path rather than
     * its host root.
     */
    @GET("api/sbp/accounts/{sbpType}")
    fun getAccountsForSbpPayments(@Path("sbpType") sbpType: TransferType): Single<List<BankAccount>>
}
