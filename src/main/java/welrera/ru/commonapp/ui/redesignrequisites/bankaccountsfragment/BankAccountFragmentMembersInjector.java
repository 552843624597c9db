package welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment;

import di.NavigationManager;

import app.dispatch.IntentHelper;

import u2.b_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BankAccountFragmentMembersInjector implements b_2<BankAccountFragment> {
  // Each method sets one fragment field directly with no null check, and a later call overwrites
  // the earlier value.
  public static void injectPresenter(
      BankAccountFragment instance, M2.a_2<BankAccountPresenter> presenterProvider) {
    instance.appInfo = presenterProvider;
  }

  public static void injectNavigator(BankAccountFragment instance, IntentHelper navManager) {
    instance.navigationManager = navManager;
  }

  public static void injectDependency(BankAccountFragment instance, NavigationManager dependency) {
    instance.binding2 = dependency;
  }
}
