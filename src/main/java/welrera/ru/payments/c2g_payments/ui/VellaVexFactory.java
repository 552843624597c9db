/*
 * Builds a VellaVexViewModel from three providers. get() reads each provider once per call and
 * passes the values to newInstance, the only place the view model constructor is called. A change
 * to that constructor therefore needs matching edits in both newInstance and get().
 */
package welrera.ru.payments.c2g_payments.ui;

import app.prirefen.VellaVexRepository;

import app.comet.OperationSource;


import app.providers.FeatureToggleRepository;
import javax.inject.Provider;

/**
 * Builds a VellaVexViewModel. Fields pair by type, not name: settingsProvider yields the
 * OperationSource passed as cometService, and resourcesProvider the FeatureToggleRepository.
 */
public final class VellaVexFactory implements dagger.internal.Factory<VellaVexViewModel> {
    private final Provider<VellaVexRepository> apiProvider;

    private final Provider<OperationSource> settingsProvider;

    private final Provider<FeatureToggleRepository> resourcesProvider;

    public VellaVexFactory(
        Provider<VellaVexRepository> apiProvider,
        Provider<OperationSource> settingsProvider,
        Provider<FeatureToggleRepository> resourcesProvider) {
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static VellaVexFactory create(
        Provider<VellaVexRepository> apiProvider,
        Provider<OperationSource> settingsProvider,
        Provider<FeatureToggleRepository> resourcesProvider) {
        return new VellaVexFactory(apiProvider, settingsProvider, resourcesProvider);
    }

    /**
     * This is a static path for callers that already hold the three values. Its parameter order
     * must match the VellaVexViewModel constructor.
     */
    public static VellaVexViewModel newInstance(VellaVexRepository api,
            OperationSource cometService,
            FeatureToggleRepository resources) {
        return new VellaVexViewModel(api, cometService, resources);
    }

    /**
     * The method keeps no instance, so every call builds a new view model. Whether two view models
     * share collaborators depends on what the providers return.
     */
    @Override
    public VellaVexViewModel get() {
        return newInstance(apiProvider.get(), settingsProvider.get(), resourcesProvider.get());
    }
}
