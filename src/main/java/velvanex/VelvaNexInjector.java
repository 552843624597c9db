/*
 * Dagger members injector that fills a VelvaNexFragment's navigationManager field with an instance
 * taken from a Provider.
 */
package velvanex;

import navigation.NavigationManager;

import welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.velvaNex.VelvaNexFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class VelvaNexInjector implements MembersInjector<VelvaNexFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    public VelvaNexInjector(Provider<NavigationManager> navigationManagerProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<VelvaNexFragment> create(Provider<NavigationManager> navigationManagerProvider) {
        return new VelvaNexInjector(navigationManagerProvider);
    }

    @Override
    public void injectMembers(VelvaNexFragment instance) {
        // get is called once per injection, so the fragment keeps the instance obtained at that
        // moment rather than the Provider.
        injectNavigationManager(instance, navigationManagerProvider.get());
    }

    /**
     * Static so callers can inject a given instance directly; the field must be public, since this
     * class is in another package.
     */
    public static void injectNavigationManager(VelvaNexFragment fragment, NavigationManager navigationManager) {
        fragment.navigationManager = navigationManager;
    }
}
