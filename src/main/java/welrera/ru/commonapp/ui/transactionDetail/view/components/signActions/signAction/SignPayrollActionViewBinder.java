/*
 * Dagger members injector that stores the SignPayrollActionPresenter provider in
 * SignPayrollActionView's presenterProvider field, without resolving it.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignPayrollActionViewBinder implements MembersInjector<SignPayrollActionView> {
    private final Provider<SignPayrollActionPresenter> providerProvider;

    public SignPayrollActionViewBinder(Provider<SignPayrollActionPresenter> providerProvider) {
        this.providerProvider = providerProvider;
    }

    /**
     * Same as calling the constructor.
     */
    public static MembersInjector<SignPayrollActionView> create(Provider<SignPayrollActionPresenter> providerProvider) {
        return new SignPayrollActionViewBinder(providerProvider);
    }

    @Override
    public void injectMembers(SignPayrollActionView instance) {
        injectPresenter(instance, providerProvider);
    }

    /**
     * Assigns the provider, not a presenter instance, so a presenter is created only when
     * something later calls get() on it.
     */
    public static void injectPresenter(SignPayrollActionView view, Provider<SignPayrollActionPresenter> provider) {
        view.presenterProvider = provider;
    }
}
