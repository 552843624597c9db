/*
 * Adapts a DepositService to the DepositRepository interface and holds no state. Every call except
 * getDeposits is passed on unchanged, returning the delegate's Single or Completable as it is.
 * getDeposits maps each element of the delegate's list through DepositInfoMapper. No scheduling,
 * caching or error handling is added here.
 */
package welrera.ru.bl.deposit.impl

import app.deposit.DepositService
import app.deposit2.AccountRequest
import app.deposit2.CalcDepositResultDto
import app.deposit2.DepositCreateRequest
import app.deposit2.DepositOpenRequest
import app.deposit2.OpenDepositInfoDto
import app.deposit3.DepositInfo
import app.deposit3.DepositInfoMapper
import app.deposit3.DepositRepository
import io.reactivex.Completable
import io.reactivex.Single

class DepositServiceImpl(
    private val iDepositRepository: DepositService,
    private val currencyTypeMapper: DepositInfoMapper,
) : DepositRepository {


    override fun getDeposits(): Single<List<DepositInfo>> {

        // Nothing is requested until the result is subscribed. An empty list maps to an empty
        // list, and an exception thrown by the mapper fails the Single.
        return iDepositRepository.getDeposits()
            .map{ items -> items.map { currencyTypeMapper.map(it) } }
            
    }

    override fun calcDeposit(calcDepositDto: DepositCreateRequest): Single<CalcDepositResultDto> {
        return iDepositRepository.calcDeposit(calcDepositDto)
    }

    override fun closeDeposit(closeDepositDto: AccountRequest): Single<String> {
        return iDepositRepository.closeDeposit(closeDepositDto)
    }

    override fun closeDepositEnterCode(code: String, requestId: String): Completable {
        return iDepositRepository.closeDepositEnterCode(code, requestId)
    }

    override fun openDeposit(openDepositDto: DepositOpenRequest): Single<String> {
        return iDepositRepository.openDeposit(openDepositDto)
    }

    override fun openDepositEnterCode(code: String, requestId: String): Single<OpenDepositInfoDto> {
        return iDepositRepository.openDepositEnterCode(code, requestId)
    }
}
