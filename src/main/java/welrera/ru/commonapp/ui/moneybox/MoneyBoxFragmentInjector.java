package welrera.ru.commonapp.ui.moneybox;

import javax.inject.Provider;
import navigation.NavigationManager;
import dagger.MembersInjector;

/**
 * Writes straight into MoneyBoxFragment fields, so those fields must stay visible to this package.
 */
public final class MoneyBoxFragmentInjector implements MembersInjector<MoneyBoxFragment> {
    public static void injectPresenterProvider(
            MoneyBoxFragment instance, Provider<MoneyBoxPresenter> presenterProvider
    ) {
        instance.presenterProvider = presenterProvider;
    }

    public static void injectDispatcher(MoneyBoxFragment instance, NavigationManager dispatcher) {
        instance.navigationManager = dispatcher;
    }
}
