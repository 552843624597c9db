package app.feature;

import data.NdsDataSource;

import di.Factory;
import di.Preconditions;

import app.event.SettingsState;

import inject.PresenterProvider;

/**
 * Builds an NdsRepository by passing both dependencies to the module's create(). A null result
 * throws instead of being returned.
 */
public final class FeatureFactory implements Factory<NdsRepository> {

    private final PaymentNdsFactory module;
    private final PresenterProvider<NdsDataSource> ndsDataSourceProvider;
    private final PresenterProvider<SettingsState> settingsStateProvider;

    public FeatureFactory(PaymentNdsFactory module, PresenterProvider<NdsDataSource> ndsDataSourceProvider, PresenterProvider<SettingsState> settingsStateProvider) {
        this.module = module;
        this.ndsDataSourceProvider = ndsDataSourceProvider;
        this.settingsStateProvider = settingsStateProvider;
    }

    public static FeatureFactory create(PaymentNdsFactory module, PresenterProvider<NdsDataSource> ndsDataSourceProvider, PresenterProvider<SettingsState> settingsStateProvider) {
        return new FeatureFactory(module, ndsDataSourceProvider, settingsStateProvider);
    }

    public static NdsRepository provideNdsRepository(PaymentNdsFactory module, NdsDataSource ndsDataSource, SettingsState settingsState) {
        return Preconditions.checkNotNullFromProvides(module.create(ndsDataSource, settingsState));
    }

    @Override
    public NdsRepository get() {
        // Both providers are queried again on every get(), data source first, then settings state.
        // Nothing is cached here.
        return provideNdsRepository(module, ndsDataSourceProvider.get(), settingsStateProvider.get());
    }
}
