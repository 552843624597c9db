package ui.contract

import paymentsapi.ComponentHolder
import paymentsapi.DocumentDialogFactory
import paymentsapi.SmsSignDialogController
import app.transfer.AdditionalInfoService

/**
 * Extra members on top of ComponentHolder; the property names differ from their types.
 */
interface ScreenDependencies : ComponentHolder {
    val dialogs: DocumentDialogFactory
    val navigator: SmsSignDialogController
    val storage: AdditionalInfoService
}
