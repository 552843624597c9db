/*
 * Supplies a new FilterMapper per call, built around a PeriodMapper from the given provider;
 * StatementProvider's type fits that provider.
 */
package app.di.factories2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReportProvider implements Factory<FilterMapper> {
    private final Provider<PeriodMapper> sourceProvider;

    public ReportProvider(Provider<PeriodMapper> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static ReportProvider create(Provider<PeriodMapper> sourceProvider) {
        return new ReportProvider(sourceProvider);
    }

    public static FilterMapper provideReport(PeriodMapper parameter) {
        return new FilterMapper(parameter);
    }

    @Override
    public FilterMapper get() {
        // The PeriodMapper is fetched again on each get(), so mappers share one only if the
        // provider returns the same object.
        return provideReport(this.sourceProvider.get());
    }
}
