package welrera.ru.commonapp.ui.bankServices.common.webview;

import javax.inject.Provider;

import app.analytics6.CommandListener;

import app.appinfo.AppInfo;

import messaging.ChainFactory;

import navigation.NavigationManager;

import download.storage.FileStorage;

import dagger.MembersInjector;

import belritra.DeepLinkHandler;

/**
 * Each static method writes one dependency straight into a fragment field. None of them checks for
 * null, so they must run before the fragment reads those fields.
 */
public final class BankServicesWebViewFragment_MembersInjector implements MembersInjector<BankServicesWebViewFragment> {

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

    /**
     * The provider itself is stored rather than a presenter, so the fragment decides when a
     * presenter instance is obtained.
     */
    public static void injectPresenterProvider(BankServicesWebViewFragment instance,
                                               Provider<BankServiceWebViewPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

    public static void injectMessageProvider(BankServicesWebViewFragment instance,
                                             ChainFactory messageProvider) {
        instance.uiExceptionResolverBuilderFactory = messageProvider;
    }

    /**
     * This writes the analyticsTracker field, which is separate from the fields set by the other
     * methods.
     */
    public static void injectFragmentHelper(
            BankServicesWebViewFragment instance, CommandListener analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

}
