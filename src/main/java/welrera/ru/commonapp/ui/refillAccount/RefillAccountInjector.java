/*
 * Fills three fields of RefillActionsSheet from Dagger providers: an analytics listener, a feature
 * toggle repository and a navigation manager. injectMembers calls get() on each provider once per
 * injection. Each value goes to a static setter that assigns the field directly, in the order
 * analytics, toggles, navigation.
 */
package welrera.ru.commonapp.ui.refillAccount;

import app.analytics6.CommandListener;
import navigation.NavigationManager;
import app.providers.FeatureToggleRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Field injection for RefillActionsSheet. The method names do not match what they set:
 * injectSettings sets garsaToService, and injectRepository sets navigationManager.
 */
public final class RefillAccountInjector implements MembersInjector<RefillActionsSheet> {
    /**
     * Providers are kept unresolved, so every injectMembers call asks for values anew. Whether
     * sheets share an instance depends on how each provider is scoped.
     */
    private final Provider<CommandListener> analyticsTrackerProvider;

    private final Provider<FeatureToggleRepository> garsaToServiceProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public RefillAccountInjector(Provider<CommandListener> analyticsTrackerProvider, Provider<FeatureToggleRepository> garsaToServiceProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.garsaToServiceProvider = garsaToServiceProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<RefillActionsSheet> create(Provider<CommandListener> analyticsTrackerProvider, Provider<FeatureToggleRepository> garsaToServiceProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new RefillAccountInjector(analyticsTrackerProvider, garsaToServiceProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(RefillActionsSheet instance) {
        // An exception from any get() ends injection early and leaves the remaining fields
        // unassigned.
        injectTracker(instance, analyticsTrackerProvider.get());
        injectSettings(instance, garsaToServiceProvider.get());
        injectRepository(instance, navigationManagerProvider.get());
    }


    /**
     * The sheet's fields are assigned directly, so they must stay non-private and in this package.
     */
    public static void injectTracker(RefillActionsSheet instance, CommandListener analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectSettings(RefillActionsSheet instance, FeatureToggleRepository garsaToService) {
        instance.garsaToService = garsaToService;
    }

    public static void injectRepository(RefillActionsSheet instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
