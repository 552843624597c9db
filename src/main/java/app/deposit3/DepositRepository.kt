/*
 * Contract for reading deposit products and for calculating, opening and closing deposits as
 * RxJava streams. Opening and closing each come in two calls: the first takes a request body, and
 * the second takes a code together with a request id.
 */
package app.deposit3

import app.deposit2.AccountRequest
import app.deposit2.CalcDepositResultDto
import app.deposit2.DepositCreateRequest
import app.deposit2.DepositOpenRequest
import app.deposit2.OpenDepositInfoDto
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Deposit products and the opening, calculation and closing of deposits.
 */
interface DepositRepository {

    /**
     * Products arrive already as DepositInfo, not as the server's DTOs.
     */
    fun getDeposits(): Single<List<DepositInfo>>

    fun calcDeposit(calcDepositDto: DepositCreateRequest): Single<CalcDepositResultDto>

    fun closeDeposit(closeDepositDto: AccountRequest): Single<String>

    fun closeDepositEnterCode(code: String, requestId: String): Completable

    fun openDeposit(openDepositDto: DepositOpenRequest): Single<String>

    fun openDepositEnterCode(code: String, requestId: String): Single<OpenDepositInfoDto>
}
