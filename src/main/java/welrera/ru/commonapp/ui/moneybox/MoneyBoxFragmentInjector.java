package welrera.ru.commonapp.ui.moneybox;

import M2.a_2;
import di.NavigationManager;

/**
 * Writes straight into MoneyBoxFragment fields, so those fields must stay visible to this package.
 */
public final class MoneyBoxFragmentInjector implements u2.b_2<MoneyBoxFragment> {
    public static void injectPresenterProvider(
            MoneyBoxFragment instance, a_2<MoneyBoxPresenter> presenterProvider
    ) {
        instance.presenterProvider = presenterProvider;
    }

    public static void injectDispatcher(MoneyBoxFragment instance, NavigationManager dispatcher) {
        instance.navigationManager = dispatcher;
    }
}
