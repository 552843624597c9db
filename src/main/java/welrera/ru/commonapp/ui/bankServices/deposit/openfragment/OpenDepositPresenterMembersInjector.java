/*
 * Sets the model field of an OpenDepositPresenter to a DepositInteractor taken from a provider.
 * create wraps the provider in a new injector. Each injectMembers call asks the provider for an
 * interactor and passes it to the static injectInteractor, which assigns it and can also be used
 * directly when an interactor is already available.
 */
package welrera.ru.commonapp.ui.bankServices.deposit.openfragment;

import welrera.ru.commonapp.ui.bankServices.deposit.DepositInteractor;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OpenDepositPresenterMembersInjector implements MembersInjector<OpenDepositPresenter> {
    private final Provider<DepositInteractor> interactorProvider;

    public OpenDepositPresenterMembersInjector(Provider<DepositInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static MembersInjector<OpenDepositPresenter> create(Provider<DepositInteractor> interactorProvider) {
        return new OpenDepositPresenterMembersInjector(interactorProvider);
    }

    @Override
    public void injectMembers(OpenDepositPresenter instance) {
        injectInteractor(instance, interactorProvider.get());
    }

  /**
   * Assigns the field directly, so model must not be private.
   */
  public static void injectInteractor(OpenDepositPresenter instance, DepositInteractor interactor) {
    instance.model = interactor;
  }
}
