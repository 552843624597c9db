/*
 * Supplies an app.options.flow.OptionsRepository to the Dagger graph. The constructor and create()
 * only store the module and three providers. Each get() pulls one value from every provider and
 * passes them to the static provideOptionsRepository. That method hands them to
 * OptionsModule.provideOptionsRepository and, through Preconditions.checkNotNullFromProvides,
 * throws rather than return null.
 */
package app.options.flow;

import app.comet.OperationSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModelServiceFactory implements Factory<OptionsRepository> {
    private final OptionsModule module;
    /**
     * Supplies repository.OptionsRepository, a different type from the same-named
     * app.options.flow.OptionsRepository this factory produces.
     */
    private final Provider<repository.OptionsRepository> preferencesProvider;
    private final Provider<welrera.ru.utils.CurrencyFormatter> utilsProvider;
    private final Provider<OperationSource> apiProvider;

    public ModelServiceFactory(OptionsModule optionsModule, Provider<repository.OptionsRepository> presenterProvider, Provider<welrera.ru.utils.CurrencyFormatter> presenterProvider2, Provider<OperationSource> presenterProvider3) {
        this.module = optionsModule;
        this.preferencesProvider = presenterProvider;
        this.utilsProvider = presenterProvider2;
        this.apiProvider = presenterProvider3;
    }

    /**
     * Only forwards to the constructor, with no caching, so every get() on the result asks the
     * providers and the module again.
     */
    public static ModelServiceFactory create(OptionsModule optionsModule, Provider<repository.OptionsRepository> presenterProvider, Provider<welrera.ru.utils.CurrencyFormatter> presenterProvider2, Provider<OperationSource> presenterProvider3) {
        return new ModelServiceFactory(optionsModule, presenterProvider, presenterProvider2, presenterProvider3);
    }

    public static OptionsRepository provideOptionsRepository(OptionsModule optionsModule, repository.OptionsRepository preferences, welrera.ru.utils.CurrencyFormatter currencyFormatter, OperationSource operationSource) {
        return Preconditions.checkNotNullFromProvides(optionsModule.provideOptionsRepository(preferences, currencyFormatter, operationSource));
    }

    @Override
    public OptionsRepository get() {
        return provideOptionsRepository(this.module, this.preferencesProvider.get(), this.utilsProvider.get(), this.apiProvider.get());
    }
}
