/*
 * Builds an AgentDetailsViewModel from a PointApi. get() reads the provider and passes the result
 * to newInstance, which calls the constructor, so each get() yields a new view model. newInstance
 * also lets a caller supply its own PointApi with no provider.
 */
package welrera.ru.commonapp.ui.lorririo.agentDetails.model;

import api.points.PointApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgentDetailsModelFactory implements Factory<AgentDetailsViewModel> {
    private final Provider<PointApi> provider;

    public AgentDetailsModelFactory(Provider<PointApi> presenterProvider) {
        this.provider = presenterProvider;
    }

    public static AgentDetailsModelFactory create(Provider<PointApi> presenterProvider) {
        return new AgentDetailsModelFactory(presenterProvider);
    }

    public static AgentDetailsViewModel newInstance(PointApi lorriRioApi) {
        return new AgentDetailsViewModel(lorriRioApi);
    }

    @Override
    public AgentDetailsViewModel get() {
        return newInstance(this.provider.get());
    }
}
