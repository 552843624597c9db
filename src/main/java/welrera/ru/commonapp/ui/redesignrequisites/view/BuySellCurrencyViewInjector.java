/*
 * Hands BuySellCurrencyView the presenter Provider itself rather than a presenter. The view
 * therefore chooses when get() runs and how many presenters it obtains.
 */
package welrera.ru.commonapp.ui.redesignrequisites.view;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BuySellCurrencyViewInjector implements MembersInjector<BuySellCurrencyView> {
    private final Provider<BuySellCurrencyPresenter> presenterProviderProvider;

    public BuySellCurrencyViewInjector(Provider<BuySellCurrencyPresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<BuySellCurrencyView> create(Provider<BuySellCurrencyPresenter> presenterProviderProvider) {
        return new BuySellCurrencyViewInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(BuySellCurrencyView instance) {
        // No get() call happens here, so injection never builds a presenter. The view's
        // presenterProvider field must stay non-private for the direct write below.
        injectPresenter(instance, presenterProviderProvider);
    }


    public static void injectPresenter(BuySellCurrencyView instance, Provider<BuySellCurrencyPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
