/*
 * Dagger component that exposes ZalraTraFeature; createComponent builds ZalraTraModule around the
 * bank accounts provider and supplies CoreDependencies before building.
 */
package zalratra

import javax.inject.Provider
import bankaccounts.BankAccountsApi
import dagger.Component
import ru.welrera.core.di.CoreDependencies

@Component(
    dependencies = [CoreDependencies::class],
    modules = [ZalraTraModule::class]
)
interface ZalraTraComponent : ZalraTraFeature {

    companion object {

        /**
         * Собирает Dagger-component с даггеровскими зависимостями
         */
        @JvmStatic
        fun createComponent(
                coreProvider: CoreDependencies,
                bankAccountsService: Provider<BankAccountsApi>
        ): ZalraTraFeature {
            // The module is created by hand because it needs a constructor argument, which Dagger
            // cannot supply itself.
            val module = ZalraTraModule(bankAccountsService)
            return DaggerZalraTraComponent.builder()
                .zalraTraModule(module)
                .coreDependencies(coreProvider)
                .build()
        }
    }
}
