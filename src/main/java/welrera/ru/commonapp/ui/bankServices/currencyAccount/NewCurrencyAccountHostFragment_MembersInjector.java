/*
 * Fills the two injected fields of NewCurrencyAccountHostFragment. injectMembers resolves the
 * NavigationManager at once, but stores the presenter Provider itself. The fragment therefore
 * decides when, and how many times, to get a NewCurrencyAccountPresenter. The static inject
 * methods write the fields directly, so those fields must be reachable from this package.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount;

import javax.inject.Provider;
import navigation.NavigationManager;
import dagger.MembersInjector;

public final class NewCurrencyAccountHostFragment_MembersInjector
        implements MembersInjector<NewCurrencyAccountHostFragment> {
    /**
     * Supplies the NavigationManager written into navigationManager.
     */
    private final Provider<NavigationManager> androidInjectorProvider;

    private final Provider<NewCurrencyAccountPresenter> presenterFactoryProvider;

    public NewCurrencyAccountHostFragment_MembersInjector(Provider<NavigationManager> androidInjectorProvider, Provider<NewCurrencyAccountPresenter> presenterFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<NewCurrencyAccountHostFragment> create(Provider<NavigationManager> androidInjectorProvider, Provider<NewCurrencyAccountPresenter> presenterFactoryProvider) {
        return new NewCurrencyAccountHostFragment_MembersInjector(androidInjectorProvider, presenterFactoryProvider);
    }

    @Override
    public void injectMembers(NewCurrencyAccountHostFragment instance) {
        // Resolved now, so the fragment holds a concrete NavigationManager as soon as injection
        // ends.
        injectAndroidInjector(instance, androidInjectorProvider.get());
        // The provider is handed over unopened, so no presenter is built during injection.
        injectPresenterFactory(instance, presenterFactoryProvider);
    }


    public static void injectAndroidInjector(
            NewCurrencyAccountHostFragment instance, NavigationManager androidInjector) {
        instance.navigationManager = androidInjector;
    }
    public static void injectPresenterFactory(
            NewCurrencyAccountHostFragment instance,
            Provider<NewCurrencyAccountPresenter> presenterFactory) {
        // Every later presenterProvider.get() made by the fragment goes back to this provider.
        instance.presenterProvider = presenterFactory;
    }
}
