package welrera.ru.commonapp.ui.redesignrequisites.view;

import M2.a_2;

import u2.b_2;

public final class BuySellCurrencyViewInjector implements b_2<BuySellCurrencyView> {

    /**
     * The provider itself is stored, so no presenter is created by this injector.
     */
    public static void injectPresenter(BuySellCurrencyView instance, a_2<BuySellCurrencyPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
