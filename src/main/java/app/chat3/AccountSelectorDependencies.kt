/*
 * Satisfies AppDependencies by returning services injected through the constructor. Each getter
 * here is named after the field it returns, for example getSbpConnectionRepository yields
 * sbpConnectionRepository. Every override is a plain read of a stored reference, so calls may
 * happen in any order and always return the instance given at construction.
 */
package app.chat3

import app.modules.AppDependencies
import app.analytics6.AnalyticsTracker
import app.providers.FeatureToggleRepository
import app.comet.OperationSource
import app.network.RetrofitServiceFactory
import paymentsapi.AccountChooserFactory
import paymentsapi.AccountsRepository
import paymentsapi.BankAccountSheetFactory
import paymentsapi.ObdatorInfo
import paymentsapi.DocumentNavigator
import paymentsapi.PaymentFragmentFactory
import navigation.NavigationHolder
import navigation.NavigationManager
import payment.model.Me2MeApi

/**
 * Constructor arguments are held as private vals. Only the ones returned by an override below can
 * be reached from outside the class.
 */
class AccountSelectorDependencies(
    private val apiFactory: RetrofitServiceFactory,
    private val bankAccountProvider: AccountsRepository,
    private val chooserProvider: PaymentFragmentFactory,
    private val cometService: OperationSource,
    private val companyInfoProvider: ObdatorInfo,
    private val analyticsTracker: AnalyticsTracker,
    private val refillAccountFragmentProvider: BankAccountSheetFactory,
    private val pdfActivityProvider: DocumentNavigator,
    private val sbpConnectionRepository: Me2MeApi,
    private val accountSelectorFragmentProvider: AccountChooserFactory,
    private val navigationManager: NavigationManager,
    private val navigationDestinations: NavigationHolder,
    private val garsaToService: FeatureToggleRepository
) : AppDependencies {

    /**
     * This getter is written in single-expression form, but it behaves exactly like the
     * block-bodied getters that follow.
     */
    override fun getApiFactory(): RetrofitServiceFactory = apiFactory

    override fun getCometService(): OperationSource {
        return cometService
    }

    override fun getGarsaToService(): FeatureToggleRepository {
        return garsaToService
    }

    override fun getPdfActivityProvider(): DocumentNavigator {
        return pdfActivityProvider
    }

    override fun getBankAccountProvider(): AccountsRepository {
        return bankAccountProvider
    }

    override fun getNavigationManager(): NavigationManager {
        return navigationManager
    }

    override fun getNavigationDestinations(): NavigationHolder {
        return navigationDestinations
    }

    /**
     * The Me2MeApi instance is handed out under the sbpConnectionRepository name that the
     * interface uses.
     */
    override fun getSbpConnectionRepository(): Me2MeApi {
        return sbpConnectionRepository
    }
}
