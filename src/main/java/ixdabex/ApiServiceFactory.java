/*
 * Supplies a TaxCalculator to Dagger by calling getTaxCalculator on the held TaxCalculatorFactory
 * each time get() runs; it has no other dependencies.
 */
package ixdabex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<TaxCalculator> {
    private final TaxCalculatorFactory apiProvider;

    public ApiServiceFactory(TaxCalculatorFactory apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ApiServiceFactory create(TaxCalculatorFactory apiProvider) {
        return new ApiServiceFactory(apiProvider);
    }

    public static TaxCalculator provide(TaxCalculatorFactory instance) {
        // A null from getTaxCalculator fails here with a NullPointerException instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.getTaxCalculator());
    }

    @Override
    public TaxCalculator get() {
        return provide(apiProvider);
    }
}
