package ixdabex;

import v2.d;
import v2.h_2;

/**
 * Each get() calls getTaxCalculator again; no instance is kept here.
 */
public final class ApiServiceFactory implements d<TaxCalculator> {
    private final TaxCalculatorFactory apiProvider;

    public ApiServiceFactory(TaxCalculatorFactory apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ApiServiceFactory create(TaxCalculatorFactory apiProvider) {
        return new ApiServiceFactory(apiProvider);
    }

    /**
     * Static so a calculator can be obtained from a TaxCalculatorFactory without this wrapper.
     */
    public static TaxCalculator provide(TaxCalculatorFactory instance) {
        return h_2.e(instance.getTaxCalculator());
    }

    @Override
    public TaxCalculator get() {
        return provide(apiProvider);
    }
}
