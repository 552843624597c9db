/*
 * Fills the fragment's navigationManager field when Dagger injects a LimitTransactionsFragment.
 * create wraps a provider, and injectMembers pulls a NavigationManager from that provider on each
 * call and writes it through the static setter.
 */
package welrera.ru.commonapp.ui.tariffs.transactions;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LimitTransactionsFragment_MembersInjector implements MembersInjector<LimitTransactionsFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    public LimitTransactionsFragment_MembersInjector(Provider<NavigationManager> navigationManagerProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<LimitTransactionsFragment> create(Provider<NavigationManager> navigationManagerProvider) {
        return new LimitTransactionsFragment_MembersInjector(navigationManagerProvider);
    }

    @Override
    public void injectMembers(LimitTransactionsFragment instance) {
        // Each injection calls get() again. Whether two fragments share one NavigationManager
        // therefore depends on the provider's scope, not on this class.
        injectNavigationManager(instance, navigationManagerProvider.get());
    }


  public static void injectNavigationManager(LimitTransactionsFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
