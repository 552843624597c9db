/*
 * Injects the single NavigationManager field of RefillDetailFragment, resolving it from its
 * provider on every injectMembers call.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RefillDetailFragmentInjector implements MembersInjector<RefillDetailFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    public RefillDetailFragmentInjector(Provider<NavigationManager> navigationManagerProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<RefillDetailFragment> create(Provider<NavigationManager> navigationManagerProvider) {
        return new RefillDetailFragmentInjector(navigationManagerProvider);
    }

    @Override
    public void injectMembers(RefillDetailFragment instance) {
        // Each injection takes whatever the provider returns at that moment; the injector caches
        // no instance.
        injectRouter(instance, navigationManagerProvider.get());
    }


    /**
     * Named injectRouter but sets navigationManager. The direct assignment needs that field to
     * stay non-private and in this package.
     */
    public static void injectRouter(RefillDetailFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
