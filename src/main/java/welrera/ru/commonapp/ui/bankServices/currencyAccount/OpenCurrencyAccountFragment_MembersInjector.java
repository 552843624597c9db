package welrera.ru.commonapp.ui.bankServices.currencyAccount;

import javax.inject.Provider;
import navigation.NavigationManager;
import dagger.MembersInjector;

/**
 * The static injectors write fields directly, so those fields must stay visible to this package.
 */
public final class OpenCurrencyAccountFragment_MembersInjector
        implements MembersInjector<OpenCurrencyAccountFragment> {

    public static void injectAndroidInjector(
            OpenCurrencyAccountFragment instance, NavigationManager androidInjector) {
        instance.navigationManager = androidInjector;
    }


    public static void injectPresenterFactory(
            OpenCurrencyAccountFragment instance,
            Provider<OpenCurrencyAccountPresenter> presenterFactory) {
        // Only the provider is stored, so no presenter is created during injection.
        instance.presenterProvider = presenterFactory;
    }
}
