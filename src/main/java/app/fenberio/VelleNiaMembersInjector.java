/*
 * Dagger members injector that sets the navigationManager field of a RepeatTransferAction.
 * injectMembers takes a NavigationManager from the provider and hands it to the static setter,
 * which callers holding a manager can also use directly.
 */
package app.fenberio;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class VelleNiaMembersInjector implements MembersInjector<RepeatTransferAction> {
    private final Provider<NavigationManager> navigationManagerProvider;

    public VelleNiaMembersInjector(Provider<NavigationManager> navigationManagerProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<RepeatTransferAction> create(Provider<NavigationManager> navigationManagerProvider) {
        return new VelleNiaMembersInjector(navigationManagerProvider);
    }

    @Override
    public void injectMembers(RepeatTransferAction instance) {
        // The provider is asked anew on every call, and this injector keeps nothing between
        // instances.
        injectNavigationManager(instance, navigationManagerProvider.get());
    }


    public static void injectNavigationManager(RepeatTransferAction instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
