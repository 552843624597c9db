package welrera.ru.refill_by_sbp_c2b.sbpBank.ui;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SbpBanksFragment_MembersInjector implements MembersInjector<SbpBanksFragment> {
  /**
   * Stores the provider, not a presenter. No presenter is created here.
   */
  public static void injectPresenter(SbpBanksFragment instance,
      Provider<SbpBanksPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectDependency(SbpBanksFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
