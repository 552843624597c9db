package app.deposit3

import app.deposit.Currency2

/**
 * A deposit product the bank offers: its term in months, the rate, the currency and the least
 * amount it opens with (null when the product sets none).
 */
data class DepositInfo(
    val id: String,
    val period: Int,
    val rate: Double,
    val currency: Currency2,
    val minAmount: Int?
)
