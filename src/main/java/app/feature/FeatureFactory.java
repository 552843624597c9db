/*
 * Supplies app.feature's NdsRepository to Dagger by passing a data-layer app.data.NdsRepository
 * and a SettingsState to PaymentNdsFactory.create; get() resolves both from providers on every
 * call and keeps no result.
 */
package app.feature;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.event.SettingsState;

import javax.inject.Provider;

public final class FeatureFactory implements Factory<NdsRepository> {

    private final PaymentNdsFactory module;
    /**
     * Fully qualified because the unqualified NdsRepository in this file means the app.feature
     * type this factory produces.
     */
    private final Provider<app.data.NdsRepository> ndsDataSourceProvider;
    private final Provider<SettingsState> settingsStateProvider;

    public FeatureFactory(PaymentNdsFactory module, Provider<app.data.NdsRepository> ndsDataSourceProvider, Provider<SettingsState> settingsStateProvider) {
        this.module = module;
        this.ndsDataSourceProvider = ndsDataSourceProvider;
        this.settingsStateProvider = settingsStateProvider;
    }

    public static FeatureFactory create(PaymentNdsFactory module, Provider<app.data.NdsRepository> ndsDataSourceProvider, Provider<SettingsState> settingsStateProvider) {
        return new FeatureFactory(module, ndsDataSourceProvider, settingsStateProvider);
    }

    public static NdsRepository provideNdsRepository(PaymentNdsFactory module, app.data.NdsRepository ndsDataSource, SettingsState settingsState) {
        // A null from PaymentNdsFactory.create throws NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(module.create(ndsDataSource, settingsState));
    }

    @Override
    public NdsRepository get() {
        return provideNdsRepository(module, ndsDataSourceProvider.get(), settingsStateProvider.get());
    }
}
