/*
 * A Dagger members injector that fills five fields of a DashboardFragment. Three are resolved at
 * injection time through get, so deepLinkManager, intentStarter and navigationManager receive
 * instances. The other two, dialogLauncherProvider and presenterProvider, receive the Provider
 * itself. A StartupDialogLauncher or DashboardFragmentPresenter is therefore built only when the
 * fragment asks for one.
 */
package welrera.ru.commonapp.ui.main.dashboard;

import navigation.NavigationManager;

import javax.inject.Provider;

import app.dispatch.IntentHelper;

import welrera.ru.commonapp.ui.main.DeepLinkRelay;
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogLauncher;

import dagger.MembersInjector;

public final class DashboardFragmentMembersInjector implements MembersInjector<DashboardFragment> {
    private final Provider<DeepLinkRelay> deepLinkManagerProvider;

    private final Provider<StartupDialogLauncher> dialogLauncherProviderProvider;

    private final Provider<IntentHelper> intentStarterProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<DashboardFragmentPresenter> presenterProviderProvider;

    public DashboardFragmentMembersInjector(Provider<DeepLinkRelay> deepLinkManagerProvider, Provider<StartupDialogLauncher> dialogLauncherProviderProvider, Provider<IntentHelper> intentStarterProvider, Provider<NavigationManager> navigationManagerProvider, Provider<DashboardFragmentPresenter> presenterProviderProvider) {
        this.deepLinkManagerProvider = deepLinkManagerProvider;
        this.dialogLauncherProviderProvider = dialogLauncherProviderProvider;
        this.intentStarterProvider = intentStarterProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<DashboardFragment> create(Provider<DeepLinkRelay> deepLinkManagerProvider, Provider<StartupDialogLauncher> dialogLauncherProviderProvider, Provider<IntentHelper> intentStarterProvider, Provider<NavigationManager> navigationManagerProvider, Provider<DashboardFragmentPresenter> presenterProviderProvider) {
        return new DashboardFragmentMembersInjector(deepLinkManagerProvider, dialogLauncherProviderProvider, intentStarterProvider, navigationManagerProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(DashboardFragment instance) {
        // The calls run in this order, so if intentStarterProvider.get throws, deepLinkManager and
        // dialogLauncherProvider are already set while navigationManager and presenterProvider are
        // not.
        injectFeature(instance, deepLinkManagerProvider.get());
        // Passing the provider defers building a StartupDialogLauncher until the fragment calls
        // get.
        injectLauncher(instance, dialogLauncherProviderProvider);
        injectCounter(instance, intentStarterProvider.get());
        injectDialogs(instance, navigationManagerProvider.get());
        // The presenter provider is injected last and, like the launcher, is stored without
        // calling get.
        injectPresenter(instance, presenterProviderProvider);
    }

  /**
   * Assigns the deepLinkManager field. Each static setter here assigns exactly one field and can
   * be called on its own.
   */
  public static void injectFeature(DashboardFragment instance, DeepLinkRelay deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }

  public static void injectLauncher(DashboardFragment instance,
      Provider<StartupDialogLauncher> dialogLauncherProvider) {
    instance.dialogLauncherProvider = dialogLauncherProvider;
  }

  /**
   * Assigns the intentStarter field with an IntentHelper that has already been resolved.
   */
  public static void injectCounter(DashboardFragment instance, IntentHelper intentStarter) {
    instance.intentStarter = intentStarter;
  }

  /**
   * Assigns the navigationManager field with a NavigationManager that has already been resolved.
   */
  public static void injectDialogs(DashboardFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectPresenter(DashboardFragment instance,
      Provider<DashboardFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
