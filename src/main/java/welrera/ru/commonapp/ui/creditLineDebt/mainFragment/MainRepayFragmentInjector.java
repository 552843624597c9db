package welrera.ru.commonapp.ui.creditLineDebt.mainFragment;

import navigation.NavigationManager;

import messaging.ChainFactory;

import dagger.MembersInjector;

public final class MainRepayFragmentInjector implements MembersInjector<MainRepayFragment> {
  /**
   * Both setters assign fields directly, so these fragment fields must stay visible within this
   * package.
   */
  public static void injectNavigationManager(MainRepayFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectChainFactory(MainRepayFragment instance, ChainFactory chainFactory) {
    instance.chainFactory = chainFactory;
  }
}
