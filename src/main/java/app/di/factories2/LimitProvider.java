/*
 * Supplies TransactionMapper through the Factory interface, a type SummaryProvider's constructor
 * accepts; each get() or provideLimit() call builds a new mapper.
 */
package app.di.factories2;

import dagger.internal.Factory;

public final class LimitProvider implements Factory<TransactionMapper> {
    public static LimitProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static TransactionMapper provideLimit() {
        return new TransactionMapper();
    }

    @Override
    public TransactionMapper get() {
        return provideLimit();
    }

    /**
     * Lazy holder: the shared factory is built when create() first reads it.
     */
    private static final class InstanceHolder {
        private static final LimitProvider INSTANCE = new LimitProvider();
    }
}
