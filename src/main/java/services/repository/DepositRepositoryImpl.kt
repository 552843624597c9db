/*
 * Implements DepositApi by handing each call straight to ApiRepository, with nothing cached or
 * changed in between.
 */
package services.repository

import app.deposit.DepositApi
import app.deposit2.AccountRequest
import app.deposit2.CalcDepositResultDto
import app.deposit2.DepositCreateRequest
import app.deposit2.DepositInfoDto
import app.deposit2.DepositOpenRequest
import app.deposit2.OpenDepositInfoDto
import app.network2.ApiRepository
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Opening and closing each come as a request call plus an enter-code call taking a code and a
 * requestId. This class adds no ordering checks between the two.
 */
class DepositRepositoryImpl(private val apiServices: ApiRepository) : DepositApi {
    override fun getDeposits(): Single<List<DepositInfoDto>> = apiServices.loadDepositInfo()

    override fun calcDeposit(calcDepositDto: DepositCreateRequest): Single<CalcDepositResultDto> {
        return apiServices.calcDeposit(calcDepositDto)
    }

    /**
     * Emits whatever String ApiRepository returns for the close request, untouched.
     */
    override fun closeDeposit(closeDepositDto: AccountRequest): Single<String> {
        return apiServices.closeDeposit(closeDepositDto)
    }

    /**
     * Completes with no value, unlike the open counterpart, which emits an OpenDepositInfoDto.
     */
    override fun closeDepositEnterCode(code: String, requestId: String): Completable {
        return apiServices.closeDepositEnterCode(code, requestId)
    }

    /**
     * Emits the String ApiRepository returns for the open request, untouched.
     */
    override fun openDeposit(openDepositDto: DepositOpenRequest): Single<String> {
        return apiServices.openDeposit(openDepositDto)
    }

    override fun openDepositEnterCode(
        code: String,
        requestId: String
    ): Single<OpenDepositInfoDto> {
        return apiServices.openDepositEnterCode(code, requestId)
    }
}
