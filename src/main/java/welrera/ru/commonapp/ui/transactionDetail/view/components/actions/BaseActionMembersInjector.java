/*
 * Injects a NavigationManager into the navigationManager field of RefillDetailAction. The manager
 * is pulled from the provider on every injectMembers call and assigned through the static
 * injectAction.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActionMembersInjector implements MembersInjector<RefillDetailAction> {
    private final Provider<NavigationManager> navigationManagerProvider;

    public BaseActionMembersInjector(Provider<NavigationManager> navigationManagerProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<RefillDetailAction> create(Provider<NavigationManager> navigationManagerProvider) {
        return new BaseActionMembersInjector(navigationManagerProvider);
    }

    @Override
    public void injectMembers(RefillDetailAction instance) {
        // The provider is queried per injection, not cached in this injector.
        injectAction(instance, navigationManagerProvider.get());
    }

  public static void injectAction(RefillDetailAction instance,
      NavigationManager navigationManager) {
    // Plain field assignment, so the field must be visible within this package.
    instance.navigationManager = navigationManager;
  }
}
