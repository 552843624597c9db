package welrera.ru.commonapp.ui.main;

import welrera.ru.commonapp.app.ProcessManager.PinExpiredManager;
import welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorManager;
import navigation.NavigationManager;
import dagger.MembersInjector;
import app.dispatch.IntentHelper;
import javax.inject.Provider;

/**
 * Writes MainActivity fields from outside the class, so those fields must stay visible to this
 * package.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {

    public static void injectDeepLinkHandler(MainActivity instance, DeepLinkHandler deepLinkHandler) {
        instance.deepLinkHandler = deepLinkHandler;
    }

    public static void injectAnalyticsLogger(MainActivity instance, IntentHelper analyticsLogger) {
        instance.analyticsLogger = analyticsLogger;
    }

    public static void injectGalveNorWrapper(MainActivity instance, GalvenorManager galveNorWrapper) {
        instance.galveNorWrapper = galveNorWrapper;
    }

    public static void injectNavigationManager(MainActivity instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void injectPinExpiredManager(MainActivity instance, PinExpiredManager pinExpiredManager) {
        instance.pinExpiredManager = pinExpiredManager;
    }

    /**
     * Stores the provider itself, not a presenter, so no presenter is built during injection.
     */
    public static void injectPresenterProvider(MainActivity instance, Provider<MainActivityPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

}
