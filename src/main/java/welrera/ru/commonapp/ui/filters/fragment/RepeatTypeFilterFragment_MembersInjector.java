/*
 * Sets the navigationManager field of a RepeatTypeFilterFragment. injectMembers resolves the
 * provider at each injection and passes the value to injectHelper, which can also assign a
 * NavigationManager the caller already has.
 */
package welrera.ru.commonapp.ui.filters.fragment;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RepeatTypeFilterFragment_MembersInjector implements MembersInjector<RepeatTypeFilterFragment> {
    private final Provider<NavigationManager> routerProvider;

    public RepeatTypeFilterFragment_MembersInjector(Provider<NavigationManager> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<RepeatTypeFilterFragment> create(Provider<NavigationManager> routerProvider) {
        return new RepeatTypeFilterFragment_MembersInjector(routerProvider);
    }

    @Override
    public void injectMembers(RepeatTypeFilterFragment instance) {
        // The NavigationManager is fixed at injection time; later provider changes are not seen by
        // the fragment.
        injectHelper(instance, routerProvider.get());
    }


  public static void injectHelper(RepeatTypeFilterFragment instance,
                                  NavigationManager router) {
    instance.navigationManager = router;
  }
}
