/*
 * Sets the navigationManager field of a BankAccountFilterFragment. injectMembers calls the
 * provider once per injection and hands the result to injectHelper, which callers can also use
 * directly with a NavigationManager they already have.
 */
package welrera.ru.commonapp.ui.filters.fragment;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BankAccountFilterFragment_MembersInjector implements MembersInjector<BankAccountFilterFragment> {
    private final Provider<NavigationManager> routerProvider;

    public BankAccountFilterFragment_MembersInjector(Provider<NavigationManager> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<BankAccountFilterFragment> create(Provider<NavigationManager> routerProvider) {
        return new BankAccountFilterFragment_MembersInjector(routerProvider);
    }

    @Override
    public void injectMembers(BankAccountFilterFragment instance) {
        // Injecting again calls get() again and replaces the stored NavigationManager.
        injectHelper(instance, routerProvider.get());
    }


  public static void injectHelper(BankAccountFilterFragment instance,
                                  NavigationManager router) {
    instance.navigationManager = router;
  }
}
