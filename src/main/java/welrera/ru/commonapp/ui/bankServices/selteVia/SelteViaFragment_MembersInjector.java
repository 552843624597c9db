/*
 * Dagger members injector for SelteViaFragment: it holds four providers, and injectMembers
 * resolves each once and assigns the result to a fragment field through a static inject method.
 * Unlike the AlvaLix injector it sets no account, storage or presenter field. Field targets do not
 * follow parameter names; for example tracker lands in deepLinkHandler and resources in
 * uiExceptionResolverBuilderFactory.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia;

import navigation.NavigationManager;

import belritra.DeepLinkHandler;

import app.appinfo.AppInfo;

import messaging.ChainFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelteViaFragment_MembersInjector implements MembersInjector<SelteViaFragment> {
    private final Provider<AppInfo> navigatorProvider;

    private final Provider<DeepLinkHandler> trackerProvider;

    private final Provider<NavigationManager> companyInfoProvider;

    private final Provider<ChainFactory> resourcesProvider;

    public SelteViaFragment_MembersInjector(Provider<AppInfo> navigatorProvider, Provider<DeepLinkHandler> trackerProvider, Provider<NavigationManager> companyInfoProvider, Provider<ChainFactory> resourcesProvider) {
        this.navigatorProvider = navigatorProvider;
        this.trackerProvider = trackerProvider;
        this.companyInfoProvider = companyInfoProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<SelteViaFragment> create(Provider<AppInfo> navigatorProvider, Provider<DeepLinkHandler> trackerProvider, Provider<NavigationManager> companyInfoProvider, Provider<ChainFactory> resourcesProvider) {
        return new SelteViaFragment_MembersInjector(navigatorProvider, trackerProvider, companyInfoProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(SelteViaFragment instance) {
        injectNavigator(instance, navigatorProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectCompanyInfo(instance, companyInfoProvider.get());
        injectResources(instance, resourcesProvider.get());
    }

  /**
   * The static inject methods assign fields from another class, so those fields must be at least
   * package-visible in SelteViaFragment.
   */
  public static void injectNavigator(SelteViaFragment instance, AppInfo navigator) {
    instance.appInfo = navigator;
  }

  public static void injectTracker(SelteViaFragment instance, DeepLinkHandler tracker) {
    instance.deepLinkHandler = tracker;
  }

  public static void injectCompanyInfo(SelteViaFragment instance, NavigationManager companyInfo) {
    instance.navigationManager = companyInfo;
  }

  public static void injectResources(SelteViaFragment instance, ChainFactory resources) {
    instance.uiExceptionResolverBuilderFactory = resources;
  }
}
