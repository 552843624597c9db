/*
 * Sets the navigationManager field of an ObdatorFilterFragment. injectMembers resolves the
 * provider once per injection and passes the value to injectHelper, which can also be called
 * directly.
 */
package welrera.ru.commonapp.ui.filters.fragment;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ObdatorFilterFragment_MembersInjector implements MembersInjector<ObdatorFilterFragment> {
    private final Provider<NavigationManager> routerProvider;

    public ObdatorFilterFragment_MembersInjector(Provider<NavigationManager> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<ObdatorFilterFragment> create(Provider<NavigationManager> routerProvider) {
        return new ObdatorFilterFragment_MembersInjector(routerProvider);
    }

    @Override
    public void injectMembers(ObdatorFilterFragment instance) {
        // If get() throws, injectHelper is never reached and the field keeps its previous value.
        injectHelper(instance, routerProvider.get());
    }


  public static void injectHelper(ObdatorFilterFragment instance,
                                  NavigationManager router) {
    instance.navigationManager = router;
  }
}
