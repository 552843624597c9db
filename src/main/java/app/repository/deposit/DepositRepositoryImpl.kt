/*
 * Implements DepositService as a thin pass-through over DepositApi. Each method forwards its
 * arguments unchanged to the matching API call and returns that call's Single or Completable
 * as-is. There is no mapping, caching, retry or error handling, so network and server errors reach
 * subscribers directly. Opening and closing each pair a request call with a separate SMS code
 * entry call that takes a requestId.
 */
package app.repository.deposit

import app.deposit.DepositApi
import app.deposit.DepositService
import app.deposit2.AccountRequest
import app.deposit2.CalcDepositResultDto
import app.deposit2.DepositCreateRequest
import app.deposit2.DepositInfoDto
import app.deposit2.DepositOpenRequest
import app.deposit2.OpenDepositInfoDto
import io.reactivex.Completable
import io.reactivex.Single

class DepositRepositoryImpl(private val iDepositApi: DepositApi) : DepositService {

	/**
	 * Получить список активных депозитов
	 */
	override fun getDeposits(): Single<List<DepositInfoDto>> {
		return iDepositApi.getDeposits()
	}

	/**
	 * Рассчитать ставку и доход по депозиту
	 */
	override fun calcDeposit(calcDepositDto: DepositCreateRequest): Single<CalcDepositResultDto> {
		return iDepositApi.calcDeposit(calcDepositDto)
	}

	/**
	 * Открыть вклад/счет
	 */
	override fun openDeposit(openDepositDto: DepositOpenRequest): Single<String> {
		return iDepositApi.openDeposit(openDepositDto)
	}

	/**
	 * Закрыть депозит
	 */
	override fun closeDeposit(closeDepositDto: AccountRequest): Single<String> {
		// Returns only a String, while the matching code entry step below completes without a
		// value.
		return iDepositApi.closeDeposit(closeDepositDto)
	}

	/**
	 * Закрыть депозит, ввод кода из SMS
	 */
	override fun closeDepositEnterCode(code: String, requestId: String): Completable {
		// Completes empty on success; any failure surfaces as the Completable's error.
		return iDepositApi.closeDepositEnterCode(code, requestId)
	}

	/**
	 * Открыть депозит или счет. Ввод кода смс подтверждения
	 */
	override fun openDepositEnterCode(
		code: String,
		requestId: String
	): Single<OpenDepositInfoDto> {
		// Unlike closing, confirming an opening with the SMS code yields an OpenDepositInfoDto.
		return iDepositApi.openDepositEnterCode(code, requestId)
	}
}
