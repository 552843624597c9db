/*
 * Builds an OptionsFlowFactory for the Dagger graph from six dependencies: Android Resources,
 * repository.OptionsRepository, CurrencyFormatter, OperationSource, BelriTraRepository and
 * SettingsState. The constructor and create() only keep the module and six providers. get()
 * resolves them in declaration order and hands them to the static provideOptionsFlowFactory, which
 * delegates to OptionsModule. It uses the same module type and three of the same dependency types
 * as ModelServiceFactory in this package, so changing those types affects both factories.
 */
package app.options.flow;

import android.content.res.Resources;

import app.comet.OperationSource;
import app.event.SettingsState;
import seltevia.api.BelriTraRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceServiceFactory implements Factory<OptionsFlowFactory> {
    private final OptionsModule module;
    private final Provider<Resources> resourcesProvider;
    /**
     * Yields repository.OptionsRepository, not the app.options.flow type of the same name that
     * ModelServiceFactory returns.
     */
    private final Provider<repository.OptionsRepository> preferencesProvider;
    private final Provider<welrera.ru.utils.CurrencyFormatter> utilsProvider;
    private final Provider<OperationSource> apiProvider;
    private final Provider<BelriTraRepository> analyticsProvider;
    private final Provider<SettingsState> featureProvider;

    /**
     * Stores references only; no provider is asked for a value until get() runs, so building this
     * factory cannot fail because a dependency is not yet available.
     */
    public ResourceServiceFactory(OptionsModule optionsModule, Provider<Resources> presenterProvider, Provider<repository.OptionsRepository> presenterProvider2, Provider<welrera.ru.utils.CurrencyFormatter> presenterProvider3, Provider<OperationSource> presenterProvider4, Provider<BelriTraRepository> presenterProvider5, Provider<SettingsState> presenterProvider6) {
        this.module = optionsModule;
        this.resourcesProvider = presenterProvider;
        this.preferencesProvider = presenterProvider2;
        this.utilsProvider = presenterProvider3;
        this.apiProvider = presenterProvider4;
        this.analyticsProvider = presenterProvider5;
        this.featureProvider = presenterProvider6;
    }

    /**
     * Static entry point that adds nothing beyond calling the constructor.
     */
    public static ResourceServiceFactory create(OptionsModule optionsModule, Provider<Resources> presenterProvider, Provider<repository.OptionsRepository> presenterProvider2, Provider<welrera.ru.utils.CurrencyFormatter> presenterProvider3, Provider<OperationSource> presenterProvider4, Provider<BelriTraRepository> presenterProvider5, Provider<SettingsState> presenterProvider6) {
        return new ResourceServiceFactory(optionsModule, presenterProvider, presenterProvider2, presenterProvider3, presenterProvider4, presenterProvider5, presenterProvider6);
    }

    /**
     * Takes ready instances, so it can be used without a factory object. The module's result goes
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static OptionsFlowFactory provideOptionsFlowFactory(OptionsModule optionsModule, Resources resources, repository.OptionsRepository preferences, welrera.ru.utils.CurrencyFormatter currencyFormatter, OperationSource operationSource, BelriTraRepository belriTraRepository, SettingsState settingsState) {
        return Preconditions.checkNotNullFromProvides(optionsModule.provideOptionsFlowFactory(resources, preferences, currencyFormatter, operationSource, belriTraRepository, settingsState));
    }

    @Override
    public OptionsFlowFactory get() {
        // Every call fetches each provider again and asks the module again. Arguments are matched
        // to parameters by type, not by field name: analyticsProvider supplies the
        // BelriTraRepository and featureProvider the SettingsState.
        return provideOptionsFlowFactory(this.module, this.resourcesProvider.get(), this.preferencesProvider.get(), this.utilsProvider.get(), this.apiProvider.get(), this.analyticsProvider.get(), this.featureProvider.get());
    }
}
