package welrera.ru.commonapp.ui.main.dashboard;

import navigation.NavigationManager;

import javax.inject.Provider;

import app.dispatch.IntentHelper;

import welrera.ru.commonapp.ui.main.DeepLinkRelay;
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogLauncher;

import dagger.MembersInjector;

/**
 * Each static method assigns one field of DashboardFragment. Method names do not match the fields
 * they set, so go by the field. The launcher and presenter arrive as Providers and are resolved
 * when the fragment calls get().
 */
public final class DashboardFragmentMembersInjector implements MembersInjector<DashboardFragment> {
  public static void injectFeature(DashboardFragment instance, DeepLinkRelay deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }

  public static void injectLauncher(DashboardFragment instance,
      Provider<StartupDialogLauncher> dialogLauncherProvider) {
    instance.dialogLauncherProvider = dialogLauncherProvider;
  }

  public static void injectCounter(DashboardFragment instance, IntentHelper intentStarter) {
    instance.intentStarter = intentStarter;
  }

  public static void injectDialogs(DashboardFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectPresenter(DashboardFragment instance,
      Provider<DashboardFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
