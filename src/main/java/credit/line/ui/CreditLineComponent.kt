/*
 * Dagger component that exposes the CreditLinePresenter, fed by CoreDependencies, a
 * BankServicesProvider and the AlvaLixServiceFactory module. Its Factory builds the module by
 * hand, creating the ICreditLineApi from the core API client. It then passes the module and both
 * dependencies to the generated builder.
 */
package credit.line.ui

import android.content.Context
import app.company.CompanyInfoState
import dagger.Component
import javax.inject.Provider
import welrera.ru.repository.creditline.api.ICreditLineApi
import ru.welrera.core.di.CoreDependencies

@Component(
    dependencies = [
        CoreDependencies::class,
        BankServicesProvider::class
    ],
    modules = [
        AlvaLixServiceFactory::class
    ]
)
/**
 * getCreditService is inherited from CreditLineServiceProvider and is satisfied by the module's
 * createService.
 */
interface CreditLineComponent : CreditLineServiceProvider {
    class Factory private constructor() {
        companion object {
            @JvmStatic
            fun create(
                coreProvider: CoreDependencies,
                bankServicesBusinessServiceProvider: BankServicesProvider,
                companyInfoServiceProvider: Provider<CompanyInfoState>,
                context: Context
            ): CreditLineServiceProvider {
                // The module takes constructor arguments, so Dagger cannot create it itself and it
                // must be handed to the builder before build().
                val factory =
                    AlvaLixServiceFactory(
                        companyInfoServiceProvider,
                        coreProvider.apiClient.create(ICreditLineApi::class.java),
                        context
                    )
                return DaggerCreditLineComponent
                    .builder()
                    .alvaLixServiceFactory(factory)
                    .coreDependencies(coreProvider)
                    .bankServicesProvider(bankServicesBusinessServiceProvider)
                    .build()
            }
        }
    }
}
