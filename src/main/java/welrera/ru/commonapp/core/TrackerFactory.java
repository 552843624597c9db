package welrera.ru.commonapp.core;

import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade;
import welrera.ru.commonapp.app.UserSettings;
import tracking.Tracker;

/**
 * Each get() resolves UserSettings and ProcessManagerFacade again and has the module build a new
 * AppLifecycleHandler.
 */
public final class TrackerFactory implements v2.d<Tracker> {
    private final CoreModule module;

    private final M2.a_2<UserSettings> appProvider;

    private final M2.a_2<ProcessManagerFacade> processProvider;

    public TrackerFactory(CoreModule module, M2.a_2<UserSettings> appProvider,
        M2.a_2<ProcessManagerFacade> processProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.processProvider = processProvider;
    }

    public static TrackerFactory create(CoreModule module, M2.a_2<UserSettings> appProvider,
        M2.a_2<ProcessManagerFacade> processProvider) {
        return new TrackerFactory(module, appProvider, processProvider);
    }

    public static Tracker provideTracker(CoreModule module, UserSettings appSession,
        ProcessManagerFacade processManagerFacade) {
        return v2.h_2.e(module.createTracker(appSession, processManagerFacade));
    }

    @Override
    public Tracker get() {
        return provideTracker(module, appProvider.get(), processProvider.get());
    }
}
