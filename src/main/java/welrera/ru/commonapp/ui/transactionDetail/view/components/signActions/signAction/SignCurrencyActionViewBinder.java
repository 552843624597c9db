package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction;

import di.NavigationManager;
import welrera.ru.commonapp.logic.AccountState;

/**
 * Injection helper for SignCurrencyActionView. It uses the same presenter type as SignActionView.
 */
public final class SignCurrencyActionViewBinder implements u2.b_2<SignCurrencyActionView> {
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
    public static void injectPresenter(SignCurrencyActionView view, M2.a_2<SignActionPresenter> provider) {
        view.presenterProvider = provider;
    }
}
