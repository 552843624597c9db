/*
 * Fills the navigationManager field of a CardLockFragment from a Provider<NavigationManager>.
 * injectMembers takes one value from the provider on each call and hands it to the static
 * injectFragment. Callers that already hold a NavigationManager can call injectFragment directly.
 */
package analytics;

import navigation.NavigationManager;
import welrera.ru.commonapp.ui.card.cardactions.lockfragment.CardLockFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardLockFragmentInjector implements MembersInjector<CardLockFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    public CardLockFragmentInjector(Provider<NavigationManager> navigationManagerProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<CardLockFragment> create(Provider<NavigationManager> navigationManagerProvider) {
        return new CardLockFragmentInjector(navigationManagerProvider);
    }

    @Override
    public void injectMembers(CardLockFragment instance) {
        // Calls get() on every injection. Whether fragments share one NavigationManager depends
        // only on the provider passed to the constructor.
        injectFragment(instance, navigationManagerProvider.get());
    }

  public static void injectFragment(CardLockFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
