/*
 * Fills the two injected fields of OpenCurrencyAccountFragment. The NavigationManager is resolved
 * during injectMembers, while the presenter Provider is stored as is. Building an
 * OpenCurrencyAccountPresenter is therefore left to the fragment. The static methods assign the
 * fields directly, so the fields must be reachable from this package.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount;

import javax.inject.Provider;
import navigation.NavigationManager;
import dagger.MembersInjector;

public final class OpenCurrencyAccountFragment_MembersInjector
        implements MembersInjector<OpenCurrencyAccountFragment> {
    /**
     * Supplies the NavigationManager written into navigationManager.
     */
    private final Provider<NavigationManager> androidInjectorProvider;

    private final Provider<OpenCurrencyAccountPresenter> presenterFactoryProvider;

    public OpenCurrencyAccountFragment_MembersInjector(Provider<NavigationManager> androidInjectorProvider, Provider<OpenCurrencyAccountPresenter> presenterFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<OpenCurrencyAccountFragment> create(Provider<NavigationManager> androidInjectorProvider, Provider<OpenCurrencyAccountPresenter> presenterFactoryProvider) {
        return new OpenCurrencyAccountFragment_MembersInjector(androidInjectorProvider, presenterFactoryProvider);
    }

    @Override
    public void injectMembers(OpenCurrencyAccountFragment instance) {
        // Resolved eagerly, so navigationManager is set before the fragment uses it.
        injectAndroidInjector(instance, androidInjectorProvider.get());
        // Passes the provider itself; no presenter exists until the fragment calls get() on it.
        injectPresenterFactory(instance, presenterFactoryProvider);
    }


    public static void injectAndroidInjector(
            OpenCurrencyAccountFragment instance, NavigationManager androidInjector) {
        instance.navigationManager = androidInjector;
    }


    public static void injectPresenterFactory(
            OpenCurrencyAccountFragment instance,
            Provider<OpenCurrencyAccountPresenter> presenterFactory) {
        // Later get() calls made through presenterProvider all reach this same provider.
        instance.presenterProvider = presenterFactory;
    }
}
