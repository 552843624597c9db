/*
 * Supplies OptionMapper through the Factory interface; each get() or provideContract() call builds
 * a new mapper.
 */
package app.di.factories2;

import dagger.internal.Factory;

public final class ContractProvider implements Factory<OptionMapper> {
    public static ContractProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static OptionMapper provideContract() {
        return new OptionMapper();
    }

    @Override
    public OptionMapper get() {
        return provideContract();
    }

    /**
     * Lazy holder: the shared factory is built when create() first reads it.
     */
    private static final class InstanceHolder {
        private static final ContractProvider INSTANCE = new ContractProvider();
    }
}
