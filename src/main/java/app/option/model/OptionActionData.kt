/*
 * Holds an option's name, prices, optional pay date and minimum months connected.
 */
package app.option.model

import java.util.Date

data class OptionActionData(
    val optionName: String,
    val price: String,
    val currentPrice: String,
    val payDate: Date?,
    val minimumOptionConnectionPeriodInMonths: Int
)
