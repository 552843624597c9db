/*
 * Injects a NavigationManager into the navigationManager field of CreateActPreviewAction. The
 * provider is read once per injectMembers call, and the static injectAction allows the same
 * assignment with a manager already in hand.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActionItemMembersInjector implements MembersInjector<CreateActPreviewAction> {
    private final Provider<NavigationManager> navigationManagerProvider;

    public ActionItemMembersInjector(Provider<NavigationManager> navigationManagerProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<CreateActPreviewAction> create(Provider<NavigationManager> navigationManagerProvider) {
        return new ActionItemMembersInjector(navigationManagerProvider);
    }

    @Override
    public void injectMembers(CreateActPreviewAction instance) {
        // A new provider lookup happens for every instance injected.
        injectAction(instance, navigationManagerProvider.get());
    }

  public static void injectAction(CreateActPreviewAction instance,
      NavigationManager navigationManager) {
    // Writes the field directly and replaces any earlier value.
    instance.navigationManager = navigationManager;
  }
}
