package welrera.ru.commonapp.ui.lorririo.tariffs.model;

import api.points.PointApi;

import v2.d;

/**
 * Reads a PointApi on every get(), so each call returns a new LorriRioTariffsViewModel.
 */
public final class TariffsModelFactory implements d<LorriRioTariffsViewModel> {
    private final M2.a_2<PointApi> provider;

    public TariffsModelFactory(M2.a_2<PointApi> presenterProvider) {
        this.provider = presenterProvider;
    }

    public static TariffsModelFactory create(M2.a_2<PointApi> presenterProvider) {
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
