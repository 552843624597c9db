/*
 * Supplies UserIdentityTracker through Dagger by passing the PreferencesStorage from
 * analyticsProvider to CoreModule.createCompanyIdentifiers, and a null result is rejected by
 * Dagger's Preconditions check. The factory keeps no instance, so each get() reads the stored ids
 * again, builds a new tracker and adds another pair of write-back subscriptions.
 */
package welrera.ru.commonapp.core;

import app.formatting.PreferencesStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IdentifiersFactory implements Factory<UserIdentityTracker> {
    private final CoreModule module;

    private final Provider<PreferencesStorage> analyticsProvider;

    public IdentifiersFactory(CoreModule module,
                              Provider<PreferencesStorage> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    public static IdentifiersFactory create(CoreModule module,
                                            Provider<PreferencesStorage> analyticsProvider) {
        return new IdentifiersFactory(module, analyticsProvider);
    }

    public static UserIdentityTracker provideIdentifiers(CoreModule module, PreferencesStorage analytics) {
        return Preconditions.checkNotNullFromProvides(module.createCompanyIdentifiers(analytics));
    }

    @Override
    public UserIdentityTracker get() {
        return provideIdentifiers(module, analyticsProvider.get());
    }
}
