/*
 * Supplies the app Tracker through Dagger by resolving UserSettings and ProcessManagerFacade from
 * their providers and handing them to CoreModule.createTracker, which returns a new
 * AppLifecycleHandler. The static provideTracker lets callers that already hold both dependencies
 * skip the providers. It rejects a null result from the module with Dagger's Preconditions check.
 */
package welrera.ru.commonapp.core;

import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade;
import welrera.ru.commonapp.app.UserSettings;
import app.tracking.Tracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackerFactory implements Factory<Tracker> {
    private final CoreModule module;

    private final Provider<UserSettings> appProvider;

    private final Provider<ProcessManagerFacade> processProvider;

    public TrackerFactory(CoreModule module, Provider<UserSettings> appProvider,
        Provider<ProcessManagerFacade> processProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.processProvider = processProvider;
    }

    public static TrackerFactory create(CoreModule module, Provider<UserSettings> appProvider,
        Provider<ProcessManagerFacade> processProvider) {
        return new TrackerFactory(module, appProvider, processProvider);
    }

    public static Tracker provideTracker(CoreModule module, UserSettings appSession,
        ProcessManagerFacade processManagerFacade) {
        return Preconditions.checkNotNullFromProvides(module.createTracker(appSession, processManagerFacade));
    }

    @Override
    public Tracker get() {
        // Both providers are read on every get(), in argument order: the settings first, then the
        // process facade.
        return provideTracker(module, appProvider.get(), processProvider.get());
    }
}
