/*
 * Dagger members injector that fills two fields of a RefillFromOwnCardFragment. injectMembers
 * resolves the navigation manager once and hands it to injectRouter. It then passes the presenter
 * provider itself, unresolved, to injectPresenterProvider. The static inject methods write the
 * fragment's fields directly, so each can also be called on its own.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RefillFromOwnCardFragment_MembersInjector implements MembersInjector<RefillFromOwnCardFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<RefillFromOwnCardPresenter> presenterProviderProvider;

    public RefillFromOwnCardFragment_MembersInjector(Provider<NavigationManager> navigationManagerProvider, Provider<RefillFromOwnCardPresenter> presenterProviderProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<RefillFromOwnCardFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<RefillFromOwnCardPresenter> presenterProviderProvider) {
        return new RefillFromOwnCardFragment_MembersInjector(navigationManagerProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(RefillFromOwnCardFragment instance) {
        // get() runs here, at injection time, so the router field holds one NavigationManager
        // instance from then on.
        injectRouter(instance, navigationManagerProvider.get());
        // The Provider object is stored rather than a RefillFromOwnCardPresenter, so injection
        // creates no presenter; one is only built when the fragment later calls get() on it.
        injectPresenterProvider(instance, presenterProviderProvider);
    }

    public static void injectRouter(RefillFromOwnCardFragment refillFromOwnCardFragment, NavigationManager navigationManager) {
        refillFromOwnCardFragment.router = navigationManager;
    }

    public static void injectPresenterProvider(RefillFromOwnCardFragment refillFromOwnCardFragment, Provider<RefillFromOwnCardPresenter> presenterProvider) {
        refillFromOwnCardFragment.presenterProvider = presenterProvider;
    }
}
