/*
 * Assembles the money box feature: Factory.create wraps the bank accounts Provider in a
 * MoneyBoxFeatureProvider, gives it and the core dependencies to the ComponentFactory builder, and
 * returns the built component typed only as MoneyBoxFeatureHolder.
 */
package app.di.component

import bankaccounts.BankAccountsApi
import javax.inject.Provider
import ru.welrera.core.di.CoreDependencies

interface MoneyBoxComponent : MoneyBoxFeatureHolder {

    class Factory {

        companion object {

            @JvmStatic
            fun create(
                coreProvider: CoreDependencies,
                bankAccountsService: Provider<BankAccountsApi>
            ): MoneyBoxFeatureHolder {
                // The Provider is passed on without calling get on it.
                val featureProvider = MoneyBoxFeatureProvider(bankAccountsService)
                // Builds the generated component from the feature module and core dependencies
                return ComponentFactory.builder()
                    .setDependencies(featureProvider)
                    .setCoreDependencies(coreProvider)
                    .build()
            }
        }
    }
}
