/*
 * Sets the navigationManager field of a StatementPeriodFilterFragment. On each injectMembers call
 * the provider is asked for a NavigationManager, and injectHelper stores it; that method also
 * works directly with any value the caller supplies.
 */
package welrera.ru.commonapp.ui.filters.fragment;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class StatementPeriodFilterFragment_MembersInjector implements MembersInjector<StatementPeriodFilterFragment> {
    private final Provider<NavigationManager> routerProvider;

    public StatementPeriodFilterFragment_MembersInjector(Provider<NavigationManager> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<StatementPeriodFilterFragment> create(Provider<NavigationManager> routerProvider) {
        return new StatementPeriodFilterFragment_MembersInjector(routerProvider);
    }

    @Override
    public void injectMembers(StatementPeriodFilterFragment instance) {
        // One get() per injection, so repeated injection can replace the stored NavigationManager.
        injectHelper(instance, routerProvider.get());
    }


  public static void injectHelper(StatementPeriodFilterFragment instance,
                                  NavigationManager router) {
    instance.navigationManager = router;
  }
}
