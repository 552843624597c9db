/*
 * Dagger members injector that sets SignCurrencyDraftActionView's presenterProvider field to the
 * provider it was built with, leaving presenter creation to later get() calls.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignCurrencyDraftActionViewBinder implements MembersInjector<SignCurrencyDraftActionView> {
    private final Provider<SignCurrencyDraftActionPresenter> providerProvider;

    public SignCurrencyDraftActionViewBinder(Provider<SignCurrencyDraftActionPresenter> providerProvider) {
        this.providerProvider = providerProvider;
    }

    /**
     * Static factory with the same effect as calling the constructor.
     */
    public static MembersInjector<SignCurrencyDraftActionView> create(Provider<SignCurrencyDraftActionPresenter> providerProvider) {
        return new SignCurrencyDraftActionViewBinder(providerProvider);
    }

    @Override
    public void injectMembers(SignCurrencyDraftActionView instance) {
        // No get() is called here, so no presenter is constructed during injection.
        injectPresenter(instance, providerProvider);
    }

    public static void injectPresenter(SignCurrencyDraftActionView view, Provider<SignCurrencyDraftActionPresenter> provider) {
        view.presenterProvider = provider;
    }
}
