/*
 * Extends ComponentHolder with three read-only dependencies that implementers provide; it holds no
 * state itself.
 */
package ui.contract

import paymentsapi.ComponentHolder
import paymentsapi.AccountsRepository
import paymentsapi.SmsSignDialogController
import app.transfer.AdditionalInfoService

interface ScreenDependencies : ComponentHolder {
    val dialogs: AccountsRepository
    val navigator: SmsSignDialogController
    val storage: AdditionalInfoService
}
