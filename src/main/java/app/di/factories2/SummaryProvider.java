/*
 * Supplies a new TransactionsPageMapper per call, wrapping a TransactionMapper from the given
 * provider; LimitProvider's type fits that provider.
 */
package app.di.factories2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SummaryProvider implements Factory<TransactionsPageMapper> {
    private final Provider<TransactionMapper> limitProvider;

    public SummaryProvider(Provider<TransactionMapper> limitProvider) {
        this.limitProvider = limitProvider;
    }

    public static SummaryProvider create(Provider<TransactionMapper> limitProvider) {
        return new SummaryProvider(limitProvider);
    }

    public static TransactionsPageMapper provideSummary(TransactionMapper parameter) {
        return new TransactionsPageMapper(parameter);
    }

    @Override
    public TransactionsPageMapper get() {
        // The TransactionMapper is fetched again on every get(), so each page mapper shares it
        // only if the provider returns the same object.
        return provideSummary(this.limitProvider.get());
    }
}
