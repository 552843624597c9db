package welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment;

import navigation.NavigationManager;

import app.dispatch.IntentHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BankAccountFragmentMembersInjector implements MembersInjector<BankAccountFragment> {
  // Each method sets one fragment field directly with no null check, and a later call overwrites
  // the earlier value.
  public static void injectPresenter(
      BankAccountFragment instance, Provider<BankAccountPresenter> presenterProvider) {
    instance.appInfo = presenterProvider;
  }

  public static void injectNavigator(BankAccountFragment instance, IntentHelper navManager) {
    instance.navigationManager = navManager;
  }

  public static void injectDependency(BankAccountFragment instance, NavigationManager dependency) {
    instance.binding2 = dependency;
  }
}
