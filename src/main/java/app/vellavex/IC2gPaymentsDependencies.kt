package app.vellavex

import app.comet.OperationSource
import paymentsapi.ObdatorInfo
import paymentsapi.DiComponents
import paymentsapi.DocumentNavigator
import paymentsapi.PaymentFragmentFactory
import paymentsapi.SmsSignDialogController
import app.network.RetrofitServiceFactory
import app.dalnomex.DalnoMexLoader
import app.providers.FeatureToggleRepository
import payment.model.Me2MeApi

/**
 * Dependencies passed to VellaVexComponentFactory. VellaVexFeature casts its factory()
 * result to this type, so that result must implement it.
 */
interface IC2gPaymentsDependencies : DiComponents {
    val paymentsRepository: DocumentNavigator
    val resourceProvider: Me2MeApi
    val analytics: DalnoMexLoader
    val accountsApi: OperationSource
    val templatesRepository: SmsSignDialogController
    val commissionRepository: ObdatorInfo
    val networkClient: FeatureToggleRepository
    val authStorage: RetrofitServiceFactory
    val userSettings: PaymentFragmentFactory
}
