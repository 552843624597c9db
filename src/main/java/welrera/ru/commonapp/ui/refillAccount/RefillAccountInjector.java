package welrera.ru.commonapp.ui.refillAccount;

import app.analytics6.CommandListener;
import navigation.NavigationManager;
import providers.FeatureTogglingService;

import dagger.MembersInjector;

/**
 * Field injection for RefillActionsSheet. The method names do not match what they set:
 * injectSettings sets garsaToService, and injectRepository sets navigationManager.
 */
public final class RefillAccountInjector implements MembersInjector<RefillActionsSheet> {

    public static void injectTracker(RefillActionsSheet instance, CommandListener analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectSettings(RefillActionsSheet instance, FeatureTogglingService garsaToService) {
        instance.garsaToService = garsaToService;
    }

    public static void injectRepository(RefillActionsSheet instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
