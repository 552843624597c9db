package welrera.ru.payments.c2g_payments.ui;

import app.prirefen.VellaVexRepository;

import app.comet.OperationSource;

import v2.d;

import app.providers.FeatureToggleRepository;

/**
 * Builds a VellaVexViewModel. Fields pair by type, not name: settingsProvider yields the
 * OperationSource passed as cometService, and resourcesProvider the FeatureToggleRepository.
 */
public final class VellaVexFactory implements d<VellaVexViewModel> {
    private final M2.a_2<VellaVexRepository> apiProvider;

    private final M2.a_2<OperationSource> settingsProvider;

    private final M2.a_2<FeatureToggleRepository> resourcesProvider;

    public VellaVexFactory(
        M2.a_2<VellaVexRepository> apiProvider,
        M2.a_2<OperationSource> settingsProvider,
        M2.a_2<FeatureToggleRepository> resourcesProvider) {
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static VellaVexFactory create(
        M2.a_2<VellaVexRepository> apiProvider,
        M2.a_2<OperationSource> settingsProvider,
        M2.a_2<FeatureToggleRepository> resourcesProvider) {
        return new VellaVexFactory(apiProvider, settingsProvider, resourcesProvider);
    }

    /**
     * Arguments are positional and must follow the view model constructor: repository, operation
     * source, feature toggles.
     */
    public static VellaVexViewModel newInstance(VellaVexRepository api,
            OperationSource cometService,
            FeatureToggleRepository resources) {
        return new VellaVexViewModel(api, cometService, resources);
    }

    @Override
    public VellaVexViewModel get() {
        // A new view model is built on every call, with get() called again on each field.
        return newInstance(apiProvider.get(), settingsProvider.get(), resourcesProvider.get());
    }
}
