/*
 * Injects a NavigationManager into the navigationManager field of CreateActAction. The value is
 * taken from a provider each time injectMembers runs, so the target's field must be reachable from
 * this package.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActionGroupMembersInjector implements MembersInjector<CreateActAction> {
    private final Provider<NavigationManager> navigationManagerProvider;

    public ActionGroupMembersInjector(Provider<NavigationManager> navigationManagerProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<CreateActAction> create(Provider<NavigationManager> navigationManagerProvider) {
        return new ActionGroupMembersInjector(navigationManagerProvider);
    }

    @Override
    public void injectMembers(CreateActAction instance) {
        // Resolves the provider on each injection, so two instances may or may not share a manager
        // depending on its binding.
        injectAction(instance, navigationManagerProvider.get());
    }

  public static void injectAction(CreateActAction instance, NavigationManager navigationManager) {
    // Direct field assignment overwrites any value already set on the instance.
    instance.navigationManager = navigationManager;
  }
}
