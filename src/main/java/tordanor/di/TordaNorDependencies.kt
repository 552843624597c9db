/*
 * Declares what the TordaNor feature needs from its host in addition to DiComponents. This covers
 * an OperationSource, a RetrofitServiceFactory (the type TordaNorApiProvider takes), a
 * FeatureToggleRepository and three paymentsapi components.
 */
package tordanor.di

import paymentsapi.ObdatorInfo
import paymentsapi.DiComponents
import paymentsapi.DocumentNavigator
import paymentsapi.PaymentFragmentFactory
import app.comet.OperationSource
import app.network.RetrofitServiceFactory
import app.providers.FeatureToggleRepository

interface TordaNorDependencies : DiComponents {
    val networkConfig: OperationSource
    val apiFactory: RetrofitServiceFactory
    val storage: FeatureToggleRepository
    val sessionProvider: DocumentNavigator
    val certificateStore: ObdatorInfo
    val userProfile: PaymentFragmentFactory
}
