/*
 * Fills the dependency fields of an SbpBanksFragment. injectMembers stores the presenter Provider
 * itself, plus the NavigationManager resolved at injection time. It does this through the two
 * static setters, which can also be called on their own.
 */
package welrera.ru.refill_by_sbp_c2b.sbpBank.ui;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SbpBanksFragment_MembersInjector implements MembersInjector<SbpBanksFragment> {
    private final Provider<SbpBanksPresenter> presenterProviderProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public SbpBanksFragment_MembersInjector(Provider<SbpBanksPresenter> presenterProviderProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<SbpBanksFragment> create(Provider<SbpBanksPresenter> presenterProviderProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new SbpBanksFragment_MembersInjector(presenterProviderProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(SbpBanksFragment instance) {
        // The presenter Provider is assigned unresolved, so no presenter is built during
        // injection; the fragment obtains one later through get().
        injectPresenter(instance, presenterProviderProvider);
        // navigationManagerProvider.get() runs here, once per injection.
        injectDependency(instance, navigationManagerProvider.get());
    }

  public static void injectPresenter(SbpBanksFragment instance,
      Provider<SbpBanksPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectDependency(SbpBanksFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
