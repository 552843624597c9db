/*
 * Exposes the dependencies a feature module needs and extends ComponentHolder so that they can be
 * handed out as one object. Each property is read-only, and its name does not follow its type, so
 * pick a dependency by its declared type, such as fragmentHost for FragmentAttachListener.
 */
package app.di6

import app.analytics6.CommandListener
import app.comet.OperationSource
import paymentsapi.ComponentHolder
import paymentsapi.DocumentNavigator
import paymentsapi.FlowProvider
import paymentsapi.SbpPaymentGateway
import paymentsapi.SmsSignDialogController
import app.providers.FeatureToggleRepository
import app.transfer.AdditionalInfoService
import payment.model.Me2MeApi

interface FeatureComponent : ComponentHolder {
    val preferences: DocumentNavigator
    val dispatchers: Me2MeApi
    val authStore: CommandListener
    val settings: OperationSource
    val analytics: FeatureToggleRepository
    val features: SmsSignDialogController
    val notifications: AdditionalInfoService
    val config: FlowProvider
    val imageLoader: SbpPaymentGateway
    val fragmentHost: FragmentAttachListener
}
