package welrera.ru.refill_by_sbp_c2b.sbpBank.ui;

import di.NavigationManager;

public final class SbpBanksFragment_MembersInjector implements u2.b_2<SbpBanksFragment> {
  /**
   * Stores the provider, not a presenter. No presenter is created here.
   */
  public static void injectPresenter(SbpBanksFragment instance,
      M2.a_2<SbpBanksPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectDependency(SbpBanksFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
