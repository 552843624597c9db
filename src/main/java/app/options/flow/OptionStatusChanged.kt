/*
 * OptionEvent reporting that an option moved to a new AccountStatus value.
 */
package app.options.flow

import app.enums.AccountStatus

class OptionStatusChanged(
    optionCode: String,
    userId: String?,
    private val newStatus: AccountStatus
) : OptionEvent(optionCode, userId){

    fun getNewStatus() = newStatus
}
