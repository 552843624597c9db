/*
 * Failed option action outcome, carrying a reason string and a TariffErrorCode.
 */
package app.options.flow

import app.enums.TariffErrorCode

class OptionResultFailure(
    private val reason: String,
    private val errorCode: TariffErrorCode
) : OptionResult() {
    fun getErrorCode() = errorCode
    fun getReason() = reason
}
