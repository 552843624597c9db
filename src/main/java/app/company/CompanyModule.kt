/*
 * Builds the company-related managers and repositories, and each factory call constructs a new
 * instance from the arguments passed in. The CompanyService comes from a Provider, and get() is
 * called again inside every factory that needs it. Whether those managers share one service
 * therefore depends on how the provider is bound. The get...State functions take an already built
 * manager and return its state object. The manager must be created first, and the state is
 * whatever that manager hands out.
 */
package app.company

import app.badge.BadgeDataSource
import app.comet.OperationSource
import javax.inject.Provider
import welrera.ru.bl.account.impl.CompanyBlocksManagerImpl
import welrera.ru.bl.account.impl.CompanyDebtsManagerImpl
import welrera.ru.bl.account.impl.CompanyInfoManagerImpl
import welrera.ru.bl.account.impl.CompanyRepositoryImpl
import welrera.ru.bl.account.impl.StoryRepositoryImpl
import welrera.ru.repository.account.IDebtsApi
import welrera.ru.repository.account.IStoryApi

class CompanyModule(
    private val companyService: Provider<CompanyService>
) {

    fun createCompanyManager(
        badgeService: BadgeDataSource
    ): CompanyManager = CompanyRepositoryImpl(companyService.get(), badgeService)

    fun createCompanyBlocksManager(
        cometService: OperationSource,
        debtsApi: IDebtsApi
    ): CompanyBlocksManager = CompanyBlocksManagerImpl(cometService, companyService.get(), debtsApi)

    fun getBlocksState(
        companyBlocksManager: CompanyBlocksManager
    ) = companyBlocksManager.getBlocksState()

    fun createCompanyDebtsManager(
        debtsApi: IDebtsApi,
        cometService: OperationSource
    ): CompanyDebtsManager = CompanyDebtsManagerImpl(debtsApi, cometService)

    fun getDebtsState(
        companyDebtsManager: CompanyDebtsManager
    ) = companyDebtsManager.getDebtsState()

    fun createCompanyInfoManager(
        cometService: OperationSource
    ): CompanyInfoManager = CompanyInfoManagerImpl(cometService, companyService.get())

    fun getCompanyInfoState(
        companyInfoManager: CompanyInfoManager
    ) = companyInfoManager.getInfoState()

    fun createStoryRepository(
        storyApi: IStoryApi
    ): StoryRepository = StoryRepositoryImpl(storyApi)
}
