/*
 * Fills the injectable fields of a BankServicesWebViewFragment from seven providers. injectMembers
 * resolves six providers immediately and assigns each value to its field through a static helper.
 * The presenter provider is stored as a Provider, so the fragment itself decides when a presenter
 * is obtained. The static helpers hold no state and each assigns one field, so they can be called
 * on their own with ready values.
 */
package welrera.ru.commonapp.ui.bankServices.common.webview;

import javax.inject.Provider;

import app.analytics6.CommandListener;

import app.appinfo.AppInfo;

import messaging.ChainFactory;

import navigation.NavigationManager;

import download.storage.FileStorage;

import dagger.MembersInjector;

import belritra.DeepLinkHandler;

public final class BankServicesWebViewFragment_MembersInjector implements MembersInjector<BankServicesWebViewFragment> {
    /**
     * Provider field names are kept as they stand, and what each one feeds is fixed by
     * injectMembers: this one supplies appInfo, imageLoaderProvider supplies deepLinkHandler,
     * analyticsProvider supplies externalStorage, errorHandlerProvider supplies navigationManager,
     * messageProviderProvider supplies uiExceptionResolverBuilderFactory and
     * analyticsTrackerProvider supplies analyticsTracker.
     */
    private final Provider<AppInfo> routerProvider;

    private final Provider<DeepLinkHandler> imageLoaderProvider;

    private final Provider<FileStorage> analyticsProvider;

    private final Provider<NavigationManager> errorHandlerProvider;

    private final Provider<BankServiceWebViewPresenter> presenterProviderProvider;

    private final Provider<ChainFactory> messageProviderProvider;

    private final Provider<CommandListener> analyticsTrackerProvider;

    public BankServicesWebViewFragment_MembersInjector(Provider<AppInfo> routerProvider, Provider<DeepLinkHandler> imageLoaderProvider, Provider<FileStorage> analyticsProvider, Provider<NavigationManager> errorHandlerProvider, Provider<BankServiceWebViewPresenter> presenterProviderProvider, Provider<ChainFactory> messageProviderProvider, Provider<CommandListener> analyticsTrackerProvider) {
        this.routerProvider = routerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.analyticsProvider = analyticsProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
        this.messageProviderProvider = messageProviderProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static MembersInjector<BankServicesWebViewFragment> create(Provider<AppInfo> routerProvider, Provider<DeepLinkHandler> imageLoaderProvider, Provider<FileStorage> analyticsProvider, Provider<NavigationManager> errorHandlerProvider, Provider<BankServiceWebViewPresenter> presenterProviderProvider, Provider<ChainFactory> messageProviderProvider, Provider<CommandListener> analyticsTrackerProvider) {
        return new BankServicesWebViewFragment_MembersInjector(routerProvider, imageLoaderProvider, analyticsProvider, errorHandlerProvider, presenterProviderProvider, messageProviderProvider, analyticsTrackerProvider);
    }

    @Override
    public void injectMembers(BankServicesWebViewFragment instance) {
        injectRouter(instance, routerProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectErrorHandler(instance, errorHandlerProvider.get());
        // Passes the Provider itself rather than a value, so no presenter is built during
        // injection; each later get() goes back to the binding, which may or may not return a new
        // presenter.
        injectPresenterProvider(instance, presenterProviderProvider);
        injectMessageProvider(instance, messageProviderProvider.get());
        injectFragmentHelper(instance, analyticsTrackerProvider.get());
    }


    public static void injectRouter(BankServicesWebViewFragment instance,
                                    AppInfo router) {
        instance.appInfo = router;
    }

    public static void injectImageLoader(BankServicesWebViewFragment instance,
                                         DeepLinkHandler imageLoader) {
        instance.deepLinkHandler = imageLoader;
    }

    public static void injectAnalytics(BankServicesWebViewFragment instance,
                                       FileStorage analytics) {
        instance.externalStorage = analytics;
    }

    public static void injectErrorHandler(BankServicesWebViewFragment instance,
                                          NavigationManager errorHandler) {
        instance.navigationManager = errorHandler;
    }

    public static void injectPresenterProvider(BankServicesWebViewFragment instance,
                                               Provider<BankServiceWebViewPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

    public static void injectMessageProvider(BankServicesWebViewFragment instance,
                                             ChainFactory messageProvider) {
        instance.uiExceptionResolverBuilderFactory = messageProvider;
    }

    public static void injectFragmentHelper(
            BankServicesWebViewFragment instance, CommandListener analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

}
