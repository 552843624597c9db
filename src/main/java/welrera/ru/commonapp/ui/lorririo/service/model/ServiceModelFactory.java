/*
 * Supplies a LorriRioViewModel for Dagger from a PointApi provider. create is shorthand for the
 * constructor. newInstance builds the view model from a PointApi the caller already holds, without
 * the provider, and get() reaches newInstance too.
 */
package welrera.ru.commonapp.ui.lorririo.service.model;

import api.points.PointApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Reads a PointApi on every get(), so each call returns a new LorriRioViewModel.
 */
public final class ServiceModelFactory implements Factory<LorriRioViewModel> {
    private final Provider<PointApi> provider;

    public ServiceModelFactory(Provider<PointApi> presenterProvider) {
        this.provider = presenterProvider;
    }

    public static ServiceModelFactory create(Provider<PointApi> presenterProvider) {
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
