package welrera.ru.commonapp.ui.lorririo.service.model;

import api.points.PointApi;

import v2.d;

/**
 * Reads a PointApi on every get(), so each call returns a new LorriRioViewModel.
 */
public final class ServiceModelFactory implements d<LorriRioViewModel> {
    private final M2.a_2<PointApi> provider;

    public ServiceModelFactory(M2.a_2<PointApi> presenterProvider) {
        this.provider = presenterProvider;
    }

    public static ServiceModelFactory create(M2.a_2<PointApi> presenterProvider) {
        return new ServiceModelFactory(presenterProvider);
    }

    public static LorriRioViewModel newInstance(PointApi lorriRioApi) {
        return new LorriRioViewModel(lorriRioApi);
    }

    @Override
    public LorriRioViewModel get() {
        return newInstance(this.provider.get());
    }
}
