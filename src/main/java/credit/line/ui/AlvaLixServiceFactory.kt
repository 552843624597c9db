/*
 * Dagger module that builds the CreditLinePresenter. It holds the company info provider, the
 * credit line API and the Android context given to it by CreditLineComponent.Factory.
 * createService wraps a CreditLineRepositoryImpl in a CreditLineInteractor and hands it, with the
 * current company info, to AlvaLixService.
 */
package credit.line.ui

import android.content.Context
import app.company.CompanyInfoState
import bankservices.factory.CompanyRepository
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import creditline.impl.CreditLineInMemoryApi as CreditLineInteractor
import welrera.ru.bl.alvalix.impl.AlvaLixService
import welrera.ru.repository.creditline.api.ICreditLineApi
import torrador.CreditLineRepositoryImpl

@Module
class AlvaLixServiceFactory(
    private val companyInfoServiceProvider: Provider<CompanyInfoState>,
    private val creditLineApi: ICreditLineApi,
    private val context: Context
) {
    /**
     * Each call builds a fresh repository and interactor and reads
     * companyInfoServiceProvider.get() at that moment, while the business service provider is
     * passed on unresolved.
     */
    @Provides
    fun createService(
        bankServicesBusinessServiceProvider: Provider<CompanyRepository>
    ): CreditLinePresenter {

        // The repository is built before the company info is requested
        val repository = CreditLineRepositoryImpl(
            context,
            creditLineApi
        )
        return AlvaLixService(
            companyInfoServiceProvider.get(),
            CreditLineInteractor(
                repository
            ),
            bankServicesBusinessServiceProvider
        )
    }
}
