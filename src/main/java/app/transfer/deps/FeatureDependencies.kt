/*
 * Lists what the transfer feature needs from its host beyond DiComponents: a Retrofit service
 * factory, a document navigator, a payment fragment factory, an SMS sign dialog controller,
 * feature toggles and an operation source.
 */
package app.transfer.deps

import paymentsapi.DiComponents
import app.comet.OperationSource
import app.network.RetrofitServiceFactory
import app.providers.FeatureToggleRepository
import paymentsapi.DocumentNavigator
import paymentsapi.PaymentFragmentFactory
import paymentsapi.SmsSignDialogController

/**
 * Зависимости модуля
 */
interface FeatureDependencies : DiComponents {


    fun dataSource(): RetrofitServiceFactory

    /**
     * The only entry exposed as a property, so implementers supply it as a val rather than a
     * function.
     */
    val notificationsRepository: DocumentNavigator

    fun cardsRepository(): PaymentFragmentFactory

    fun profileRepository(): SmsSignDialogController

    fun dataSourceProvider(): FeatureToggleRepository

    fun cometService(): OperationSource

}
