/*
 * Dagger members injector that sets EditContactFragment's navigationManager. create wraps a
 * provider; injectMembers fetches one instance per call and hands it to the static
 * injectDependencies, which writes the field directly, so the field must stay visible within this
 * package.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditContactFragmentInjector implements MembersInjector<EditContactFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    public EditContactFragmentInjector(Provider<NavigationManager> navigationManagerProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<EditContactFragment> create(Provider<NavigationManager> navigationManagerProvider) {
        return new EditContactFragmentInjector(navigationManagerProvider);
    }

    @Override
    public void injectMembers(EditContactFragment instance) {
        injectDependencies(instance, navigationManagerProvider.get());
    }

  public static void injectDependencies(EditContactFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
