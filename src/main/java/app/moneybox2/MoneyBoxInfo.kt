/*
 * Money box state; amount defaults to 0.0 and percent to 0, and mainAccountNumber may be null.
 */
package app.moneybox2

data class MoneyBoxInfo(val hasMoneyBox: Boolean, val mainAccountNumber: String?, val amount: Double = 0.0, val percent: Int = 0)
