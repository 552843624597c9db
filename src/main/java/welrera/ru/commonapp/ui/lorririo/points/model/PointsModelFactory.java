/*
 * Supplies a LorriRioPointsViewModel for Dagger by pairing a TapToGoApi with a CommandListener.
 * create and the constructor take the TapToGoApi provider first, and newInstance passes the
 * TapToGoApi as the first constructor argument.
 */
package welrera.ru.commonapp.ui.lorririo.points.model;

import app.analytics6.CommandListener;

import app.api.TapToGoApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() reads both sources again and builds a new LorriRioPointsViewModel.
 */
public final class PointsModelFactory implements Factory<LorriRioPointsViewModel> {
    private final Provider<CommandListener> settingsProvider;
    private final Provider<TapToGoApi> repositoryProvider;

    /**
     * The parameter names differ from the fields: presenterProvider goes to repositoryProvider and
     * presenterProvider2 goes to settingsProvider.
     */
    public PointsModelFactory(Provider<TapToGoApi> presenterProvider, Provider<CommandListener> presenterProvider2) {
        this.repositoryProvider = presenterProvider;
        this.settingsProvider = presenterProvider2;
    }

    public static PointsModelFactory create(Provider<TapToGoApi> presenterProvider, Provider<CommandListener> presenterProvider2) {
        return new PointsModelFactory(presenterProvider, presenterProvider2);
    }

    public static LorriRioPointsViewModel newInstance(TapToGoApi repository, CommandListener settings) {
        return new LorriRioPointsViewModel(repository, settings);
    }

    @Override
    public LorriRioPointsViewModel get() {
        // The TapToGoApi is read before the CommandListener, and both are read again on every
        // call.
        return newInstance(this.repositoryProvider.get(), this.settingsProvider.get());
    }
}
