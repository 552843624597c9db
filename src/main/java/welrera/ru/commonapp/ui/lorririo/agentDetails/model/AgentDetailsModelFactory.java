package welrera.ru.commonapp.ui.lorririo.agentDetails.model;

import api.points.PointApi;

import v2.d;

/**
 * Reads a PointApi from the held source on every get(), so each call builds a new
 * AgentDetailsViewModel.
 */
public final class AgentDetailsModelFactory implements d<AgentDetailsViewModel> {
    private final M2.a_2<PointApi> provider;

    public AgentDetailsModelFactory(M2.a_2<PointApi> presenterProvider) {
        this.provider = presenterProvider;
    }

    public static AgentDetailsModelFactory create(M2.a_2<PointApi> presenterProvider) {
        return new AgentDetailsModelFactory(presenterProvider);
    }

    /**
     * Builds the view model from an api the caller already has.
     */
    public static AgentDetailsViewModel newInstance(PointApi lorriRioApi) {
        return new AgentDetailsViewModel(lorriRioApi);
    }

    @Override
    public AgentDetailsViewModel get() {
        return newInstance(this.provider.get());
    }
}
