package welrera.ru.commonapp.ui.main;

import navigation.NavigationManager;
import dagger.MembersInjector;
import app.dispatch.IntentHelper;
import app.transaction2.ActionResultRepository;

/**
 * Assigns DeepLinkHandler fields directly with no null checks, overwriting any earlier value.
 */
public final class DeepLinkHandlerMembersInjector implements MembersInjector<DeepLinkHandler> {

    /**
     * The relay is passed in, not created here.
     */
    public static void injectDeepLinkManager(DeepLinkHandler instance, DeepLinkRelay deepLinkManager) {
        instance.deepLinkManager = deepLinkManager;
    }

    public static void injectIntentStarter(DeepLinkHandler instance, IntentHelper intentStarter) {
        instance.intentStarter = intentStarter;
    }

    public static void injectNavigationManager(DeepLinkHandler instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void injectSignCodeManager(DeepLinkHandler instance, ActionResultRepository signCodeManager) {
        instance.signCodeManager = signCodeManager;
    }

}
