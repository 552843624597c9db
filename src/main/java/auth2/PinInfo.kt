/*
 * Pairs a PIN code string with a countdown time held as a Long.
 */
package auth2

data class PinInfo(
    val code: String,
    val countDownTime: Long
)
