package app.deposit3

import app.deposit.Currency2
import app.deposit2.DepositInfoDto

/**
 * Turns a deposit product from the server into a DepositInfo, its currency code into a Currency2.
 */
class DepositInfoMapper {

    fun map(dto: DepositInfoDto): DepositInfo =
        DepositInfo(
            id = dto.id ?: "",
            period = dto.period ?: 0,
            rate = dto.rate ?: 0.0,
            currency = Currency2.fromCode(dto.currency),
            minAmount = dto.minAmount
        )
}
