/*
 * Fills the navigationManager field of an AddProductFragment, taking the value from a provider
 * each time injectMembers runs; the static injectFragment does the assignment itself and can be
 * used with an explicit instance.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddProductFragmentMembersInjector implements MembersInjector<AddProductFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    public AddProductFragmentMembersInjector(Provider<NavigationManager> navigationManagerProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<AddProductFragment> create(Provider<NavigationManager> navigationManagerProvider) {
        return new AddProductFragmentMembersInjector(navigationManagerProvider);
    }

    @Override
    public void injectMembers(AddProductFragment instance) {
        injectFragment(instance, navigationManagerProvider.get());
    }

  /**
   * Writes straight to the field, so that field must be accessible from this package and is simply
   * overwritten if injection runs twice.
   */
  public static void injectFragment(AddProductFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
