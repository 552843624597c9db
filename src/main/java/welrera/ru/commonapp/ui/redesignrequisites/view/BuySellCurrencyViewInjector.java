package welrera.ru.commonapp.ui.redesignrequisites.view;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BuySellCurrencyViewInjector implements MembersInjector<BuySellCurrencyView> {

    /**
     * The provider itself is stored, so no presenter is created by this injector.
     */
    public static void injectPresenter(BuySellCurrencyView instance, Provider<BuySellCurrencyPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
