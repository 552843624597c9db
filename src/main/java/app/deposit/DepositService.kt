/*
 * Service-side mirror of DepositApi with identical signatures, so an implementation can forward
 * each call unchanged. DepositServiceFactory supplies DepositRepositoryImpl over a DepositApi.
 * Opening and closing again run as a request call followed by an enter-code call with a code and a
 * requestId.
 */
package app.deposit

import app.deposit2.AccountRequest
import app.deposit2.CalcDepositResultDto
import app.deposit2.DepositCreateRequest
import app.deposit2.DepositInfoDto
import app.deposit2.DepositOpenRequest
import app.deposit2.OpenDepositInfoDto
import io.reactivex.Completable
import io.reactivex.Single

interface DepositService {

    fun getDeposits(): Single<List<DepositInfoDto>>

    fun openDeposit(openDepositDto: DepositOpenRequest): Single<String>

    fun openDepositEnterCode(code: String, requestId: String): Single<OpenDepositInfoDto>

    fun closeDeposit(closeDepositDto: AccountRequest): Single<String>

    fun closeDepositEnterCode(code: String, requestId: String): Completable

    fun calcDeposit(calcDepositDto: DepositCreateRequest): Single<CalcDepositResultDto>
}
