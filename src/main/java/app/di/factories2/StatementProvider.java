/*
 * Supplies PeriodMapper through the Factory interface, the type ReportProvider's constructor
 * accepts; each get() or provideStatement() call builds a new mapper.
 */
package app.di.factories2;

import dagger.internal.Factory;

public final class StatementProvider implements Factory<PeriodMapper> {
    public static StatementProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static PeriodMapper provideStatement() {
        return new PeriodMapper();
    }

    @Override
    public PeriodMapper get() {
        return provideStatement();
    }

    /**
     * Lazy holder: the shared factory is built when create() first reads it.
     */
    private static final class InstanceHolder {
        private static final StatementProvider INSTANCE = new StatementProvider();
    }
}
