/*
 * Dagger members injector that fills the fields of an AlvaLixWebViewFragment from seven providers.
 * injectMembers calls get on six of them once per injection and hands each result to a static
 * inject method that assigns one fragment field; the presenter provider is passed through without
 * calling get. The static methods can also be called on their own and write fields directly, so
 * those fields cannot be private. Parameter names do not match the field they land in: for example
 * profileHolder ends up in accountContext and navigator in appInfo.
 */
package welrera.ru.commonapp.ui.bankServices.alvaLix;

import navigation.NavigationManager;

import belritra.DeepLinkHandler;

import app.appinfo.AppInfo;

import download.storage.FileStorage;

import javax.inject.Provider;

import messaging.ChainFactory;

import welrera.ru.commonapp.logic.AccountState;

import dagger.MembersInjector;

public final class AlvaLixWebViewFragment_MembersInjector implements MembersInjector<AlvaLixWebViewFragment> {
    /**
     * Providers are kept rather than resolved in the constructor, so each injectMembers call asks
     * them for a value again.
     */
    private final Provider<AccountState> profileHolderProvider;

    private final Provider<AppInfo> navigatorProvider;

    private final Provider<DeepLinkHandler> trackerProvider;

    private final Provider<FileStorage> configProvider;

    private final Provider<NavigationManager> companyInfoProvider;

    private final Provider<AlvaLixWebViewPresenter> presenterProviderProvider;

    private final Provider<ChainFactory> resourcesProvider;

    public AlvaLixWebViewFragment_MembersInjector(Provider<AccountState> profileHolderProvider, Provider<AppInfo> navigatorProvider, Provider<DeepLinkHandler> trackerProvider, Provider<FileStorage> configProvider, Provider<NavigationManager> companyInfoProvider, Provider<AlvaLixWebViewPresenter> presenterProviderProvider, Provider<ChainFactory> resourcesProvider) {
        this.profileHolderProvider = profileHolderProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackerProvider = trackerProvider;
        this.configProvider = configProvider;
        this.companyInfoProvider = companyInfoProvider;
        this.presenterProviderProvider = presenterProviderProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Equivalent to the constructor; all seven provider types differ, so an argument in the wrong
     * position fails to compile.
     */
    public static MembersInjector<AlvaLixWebViewFragment> create(Provider<AccountState> profileHolderProvider, Provider<AppInfo> navigatorProvider, Provider<DeepLinkHandler> trackerProvider, Provider<FileStorage> configProvider, Provider<NavigationManager> companyInfoProvider, Provider<AlvaLixWebViewPresenter> presenterProviderProvider, Provider<ChainFactory> resourcesProvider) {
        return new AlvaLixWebViewFragment_MembersInjector(profileHolderProvider, navigatorProvider, trackerProvider, configProvider, companyInfoProvider, presenterProviderProvider, resourcesProvider);
    }

    /**
     * Values are resolved and assigned one after another in this order; if a provider's get
     * throws, the fields after it stay unset.
     */
    @Override
    public void injectMembers(AlvaLixWebViewFragment instance) {
        injectProfileHolder(instance, profileHolderProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectConfig(instance, configProvider.get());
        injectCompanyInfo(instance, companyInfoProvider.get());
        // The Provider itself is stored, not an instance, so the fragment obtains a presenter only
        // when it calls get on that field, possibly long after injection.
        injectPresenterProvider(instance, presenterProviderProvider);
        injectResources(instance, resourcesProvider.get());
    }

  public static void injectProfileHolder(AlvaLixWebViewFragment instance, AccountState profileHolder) {
    instance.accountContext = profileHolder;
  }

  public static void injectNavigator(AlvaLixWebViewFragment instance, AppInfo navigator) {
    instance.appInfo = navigator;
  }

  public static void injectTracker(AlvaLixWebViewFragment instance, DeepLinkHandler tracker) {
    instance.deepLinkHandler = tracker;
  }

  public static void injectConfig(AlvaLixWebViewFragment instance, FileStorage config) {
    instance.externalStorage = config;
  }

  public static void injectCompanyInfo(AlvaLixWebViewFragment instance, NavigationManager companyInfo) {
    instance.navigationManager = companyInfo;
  }

  public static void injectPresenterProvider(AlvaLixWebViewFragment instance, Provider<AlvaLixWebViewPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectResources(AlvaLixWebViewFragment instance, ChainFactory resources) {
    instance.uiExceptionResolverBuilderFactory = resources;
  }
}
