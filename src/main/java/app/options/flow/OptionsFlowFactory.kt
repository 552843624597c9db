/*
 * Builds the flows for one option code and optional user: an SMS code flow, a confirmation bound
 * to a date, and a revoke confirmation; observeStatus emits OptionEvents over time.
 */
package app.options.flow

import io.reactivex.Observable
import java.util.Date

interface OptionsFlowFactory {

    fun createSmsCodeFlow(
        optionCode: String,
        userId: String?
    ) : SmsCodeFlow

    fun createConfirmation(
        optionCode: String,
        userId: String?,
        activeUntil: Date
    ) : ConfirmationFlow

    fun createRevokeFlow(
        optionCode: String,
        userId: String?
    ) : ConfirmationFlow

    fun observeStatus() : Observable<OptionEvent>
}
