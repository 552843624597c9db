package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction;

import navigation.NavigationManager;
import welrera.ru.commonapp.logic.AccountState;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injection helper for SignCurrencyActionView. It uses the same presenter type as SignActionView.
 */
public final class SignCurrencyActionViewBinder implements MembersInjector<SignCurrencyActionView> {
    /**
     * Despite the method name, this stores the AccountState into accountContext.
     */
    public static void injectCurrencyService(SignCurrencyActionView view, AccountState accountContext) {
        view.accountContext = accountContext;
    }

    /**
     * Despite the method name, this stores the NavigationManager into navigationManager.
     */
    public static void injectLogger(SignCurrencyActionView view, NavigationManager navigationManager) {
        view.navigationManager = navigationManager;
    }

    /**
     * The provider is typed for SignActionPresenter rather than a currency-specific presenter.
     */
    public static void injectPresenter(SignCurrencyActionView view, Provider<SignActionPresenter> provider) {
        view.presenterProvider = provider;
    }
}
