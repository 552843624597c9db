/*
 * Sets an OverdraftFragment's navigation manager and presenter provider. injectMembers resolves
 * the NavigationManager at injection time, while the presenter is left as a Provider for the
 * fragment to call later.
 */
package welrera.ru.commonapp.ui.redesignrequisites.overdraft;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OverdraftFragmentMembersInjector implements MembersInjector<OverdraftFragment> {
    private final Provider<NavigationManager> routerProvider;

    private final Provider<OverdraftPresenter> presenterProvider;

    public OverdraftFragmentMembersInjector(Provider<NavigationManager> routerProvider, Provider<OverdraftPresenter> presenterProvider) {
        this.routerProvider = routerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OverdraftFragment> create(Provider<NavigationManager> routerProvider, Provider<OverdraftPresenter> presenterProvider) {
        return new OverdraftFragmentMembersInjector(routerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(OverdraftFragment instance) {
        injectRouter(instance, routerProvider.get());
        // Passing the provider itself means injection creates no OverdraftPresenter; each get()
        // the fragment makes goes through the presenter provider.
        injectPresenter(instance, presenterProvider);
    }


    /**
     * Direct field writes, so the fragment fields need to be accessible from this package.
     */
    public static void injectRouter(OverdraftFragment fragment, NavigationManager router) {
        fragment.navigationManager = router;
    }

    public static void injectPresenter(OverdraftFragment fragment, Provider<OverdraftPresenter> presenter) {
        fragment.presenterProvider = presenter;
    }
}
