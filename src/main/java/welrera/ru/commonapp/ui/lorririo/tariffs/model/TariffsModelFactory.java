/*
 * Supplies a LorriRioTariffsViewModel for Dagger from a PointApi provider. create wraps the
 * constructor, and get() passes the provider's value to newInstance. Callers that already hold a
 * PointApi can call newInstance directly, without a provider.
 */
package welrera.ru.commonapp.ui.lorririo.tariffs.model;

import api.points.PointApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Reads a PointApi on every get(), so each call returns a new LorriRioTariffsViewModel.
 */
public final class TariffsModelFactory implements Factory<LorriRioTariffsViewModel> {
    private final Provider<PointApi> provider;

    public TariffsModelFactory(Provider<PointApi> presenterProvider) {
        this.provider = presenterProvider;
    }

    public static TariffsModelFactory create(Provider<PointApi> presenterProvider) {
        return new TariffsModelFactory(presenterProvider);
    }

    public static LorriRioTariffsViewModel newInstance(PointApi lorriRioApi) {
        return new LorriRioTariffsViewModel(lorriRioApi);
    }

    @Override
    public LorriRioTariffsViewModel get() {
        return newInstance(this.provider.get());
    }
}
