/*
 * Fills the six injectable fields of a MainActivity, acting as its Dagger MembersInjector. Five
 * fields receive a value taken from their provider at injection time. The presenter field instead
 * receives the provider itself, so the activity controls when presenters are created. The static
 * inject methods assign the activity's fields directly, so those fields have to be visible from
 * this package, and they can be called without an injector instance.
 */
package welrera.ru.commonapp.ui.main;

import welrera.ru.commonapp.app.ProcessManager.PinExpiredManager;
import welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorManager;
import navigation.NavigationManager;
import dagger.MembersInjector;
import app.dispatch.IntentHelper;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

    private final Provider<IntentHelper> analyticsLoggerProvider;

    private final Provider<GalvenorManager> galveNorWrapperProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<PinExpiredManager> pinExpiredManagerProvider;

    /**
     * Unlike the other fields, this provider is never resolved by injectMembers. It is passed on
     * as it stands.
     */
    private final Provider<MainActivityPresenter> presenterProviderProvider;

    /**
     * Only the providers are stored here. No dependency is created until injectMembers runs.
     */
    public MainActivityMembersInjector(Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<IntentHelper> analyticsLoggerProvider, Provider<GalvenorManager> galveNorWrapperProvider, Provider<NavigationManager> navigationManagerProvider, Provider<PinExpiredManager> pinExpiredManagerProvider, Provider<MainActivityPresenter> presenterProviderProvider) {
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.galveNorWrapperProvider = galveNorWrapperProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.pinExpiredManagerProvider = pinExpiredManagerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    /**
     * Static factory with the same effect as the constructor, returning the injector as the
     * MembersInjector interface.
     */
    public static MembersInjector<MainActivity> create(Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<IntentHelper> analyticsLoggerProvider, Provider<GalvenorManager> galveNorWrapperProvider, Provider<NavigationManager> navigationManagerProvider, Provider<PinExpiredManager> pinExpiredManagerProvider, Provider<MainActivityPresenter> presenterProviderProvider) {
        return new MainActivityMembersInjector(deepLinkHandlerProvider, analyticsLoggerProvider, galveNorWrapperProvider, navigationManagerProvider, pinExpiredManagerProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // The first five assignments each call get() once, in this order. If one of them throws,
        // the fields before it are already set and the ones after it are not.
        injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
        injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
        injectGalveNorWrapper(instance, galveNorWrapperProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectPinExpiredManager(instance, pinExpiredManagerProvider.get());
        // The provider is handed over without calling get(). No presenter exists after injection,
        // and the activity may later obtain one or several, depending on the provider's scoping.
        injectPresenterProvider(instance, presenterProviderProvider);
    }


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
     * Stores the provider rather than a presenter, so each presenterProvider.get() made by the
     * activity is a separate request to that provider.
     */
    public static void injectPresenterProvider(MainActivity instance, Provider<MainActivityPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

}
