package welrera.ru.commonapp.ui.creditLineDebt.mainFragment;

import navigation.NavigationManager;

import messaging.ChainFactory;

import u2.b_2;

public final class MainRepayFragmentInjector implements b_2<MainRepayFragment> {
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
