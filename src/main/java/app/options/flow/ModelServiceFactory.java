package app.options.flow;

import app.comet.OperationSource;

/**
 * Builds an OptionsRepository from three providers and the module.
 */
public final class ModelServiceFactory implements v2.d<OptionsRepository> {
    private final OptionsModule module;
    private final M2.a_2<prefs.Preferences> preferencesProvider;
    private final M2.a_2<welrera.ru.utils.CurrencyFormatter> utilsProvider;
    private final M2.a_2<OperationSource> apiProvider;

    /**
     * Only stores the providers; nothing is fetched until get() runs.
     */
    public ModelServiceFactory(OptionsModule optionsModule, M2.a_2<prefs.Preferences> presenterProvider, M2.a_2<welrera.ru.utils.CurrencyFormatter> presenterProvider2, M2.a_2<OperationSource> presenterProvider3) {
        this.module = optionsModule;
        this.preferencesProvider = presenterProvider;
        this.utilsProvider = presenterProvider2;
        this.apiProvider = presenterProvider3;
    }

    public static ModelServiceFactory create(OptionsModule optionsModule, M2.a_2<prefs.Preferences> presenterProvider, M2.a_2<welrera.ru.utils.CurrencyFormatter> presenterProvider2, M2.a_2<OperationSource> presenterProvider3) {
        return new ModelServiceFactory(optionsModule, presenterProvider, presenterProvider2, presenterProvider3);
    }

    public static OptionsRepository provideOptionsRepository(OptionsModule optionsModule, prefs.Preferences preferences, welrera.ru.utils.CurrencyFormatter currencyFormatter, OperationSource operationSource) {
        return v2.h_2.e(optionsModule.provideOptionsRepository(preferences, currencyFormatter, operationSource));
    }

    @Override
    public OptionsRepository get() {
        // Each call fetches every provider again and asks the module again. Argument order must
        // match provideOptionsRepository's parameters.
        return provideOptionsRepository(this.module, this.preferencesProvider.get(), this.utilsProvider.get(), this.apiProvider.get());
    }
}
