package welrera.ru.commonapp.core;

import app.formatting.PreferencesStorage;

/**
 * Each get() reruns createCompanyIdentifiers. That builds a new tracker and adds two more
 * subscriptions that write to preferences.
 */
public final class IdentifiersFactory implements v2.d<UserIdentityTracker> {
    private final CoreModule module;

    private final M2.a_2<PreferencesStorage> analyticsProvider;

    public IdentifiersFactory(CoreModule module,
                              M2.a_2<PreferencesStorage> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    public static IdentifiersFactory create(CoreModule module,
                                            M2.a_2<PreferencesStorage> analyticsProvider) {
        return new IdentifiersFactory(module, analyticsProvider);
    }

    public static UserIdentityTracker provideIdentifiers(CoreModule module, PreferencesStorage analytics) {
        return v2.h_2.e(module.createCompanyIdentifiers(analytics));
    }

    @Override
    public UserIdentityTracker get() {
        return provideIdentifiers(module, analyticsProvider.get());
    }
}
