package welrera.ru.commonapp.ui.bankServices.currencyAccount;

import javax.inject.Provider;
import navigation.NavigationManager;
import dagger.MembersInjector;

/**
 * The static injectors write fields directly, so those fields must stay visible to this package.
 */
public final class NewCurrencyAccountHostFragment_MembersInjector
        implements MembersInjector<NewCurrencyAccountHostFragment> {

    public static void injectAndroidInjector(
            NewCurrencyAccountHostFragment instance, NavigationManager androidInjector) {
        instance.navigationManager = androidInjector;
    }
    public static void injectPresenterFactory(
            NewCurrencyAccountHostFragment instance,
            Provider<NewCurrencyAccountPresenter> presenterFactory) {
        // Stores the provider itself, so no presenter is built at injection time.
        instance.presenterProvider = presenterFactory;
    }
}
