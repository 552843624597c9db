/*
 * Injects a NavigationManager into an UpdateInProgressFragment by writing its navigationManager
 * field directly. injectMembers fetches a fresh value from the provider on each call and delegates
 * to the static injectNavigator. injectNavigator can also be called on its own with a ready value.
 */
package app.ui.inject;

import welrera.ru.commonapp.ui.updateNotify.UpdateInProgressFragment;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpdateInProgressFragmentMembersInjector implements MembersInjector<UpdateInProgressFragment> {
    private final Provider<NavigationManager> navigatorProvider;

    public UpdateInProgressFragmentMembersInjector(Provider<NavigationManager> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<UpdateInProgressFragment> create(Provider<NavigationManager> navigatorProvider) {
        return new UpdateInProgressFragmentMembersInjector(navigatorProvider);
    }

    @Override
    public void injectMembers(UpdateInProgressFragment instance) {
        injectNavigator(instance, navigatorProvider.get());
    }

  public static void injectNavigator(UpdateInProgressFragment instance, NavigationManager navigator) {
    // A direct field write, so the fragment's navigationManager field must stay accessible from
    // this package.
    instance.navigationManager = navigator;
  }
}
